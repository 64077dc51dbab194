/*
 * Dialog button handler that closes the dialog and takes the user, from the dashboard, to this
 * app's page in the system settings.
 */
package app.listener;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.quaronex.photoflak.Activity.DashboardActivity;

public class OpenSettingsListener implements DialogInterface.OnClickListener {

    public final DashboardActivity dashboardActivity;

    public OpenSettingsListener(DashboardActivity dashboardActivity) {
        this.dashboardActivity = dashboardActivity;
    }

    /**
     * Opens this app's details screen in the system settings, where the denied permissions can be
     * granted.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        // Uri.fromParts builds package:<name>, the form ACTION_APPLICATION_DETAILS_SETTINGS
        // expects in order to pick the app.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", dashboardActivity.getPackageName(), null));
        // The activity is started for a result, so the return reaches the dashboard's
        // onActivityResult under DashboardActivity.requestCode.
        dashboardActivity.startActivityForResult(intent, DashboardActivity.requestCode);
    }
}
