/*
 * Handles the result of a Dexter multiple-permission request from DashboardActivity. When every
 * permission is granted, it opens HomeActivity through the dashboard's openWithAds. When any is
 * permanently denied, it shows a dialog whose buttons go to OpenSettingsListener or
 * CancelDialogListener. Rationale requests are answered by simply continuing.
 */
package app.listener;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.quaronex.photoflak.Activity.DashboardActivity;
import com.quaronex.photoflak.Activity.HomeActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;
import java.util.Objects;

public class PermissionsResultListener implements MultiplePermissionsListener {

    public final DashboardActivity dashboardActivity;

    public PermissionsResultListener(DashboardActivity dashboardActivity) {
        this.dashboardActivity = dashboardActivity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // The two checks are independent, not else-if; if some permissions are denied but none
        // permanently, neither branch runs and nothing happens.
        if (report.areAllPermissionsGranted()) {
            dashboardActivity.openWithAds(new Intent(dashboardActivity.getApplicationContext(), HomeActivity.class));
        }
        if (report.isAnyPermissionPermanentlyDenied()) {
            // The dialog is built on the activity itself, not the application context used for the
            // Intent above.
            Objects.requireNonNull(dashboardActivity);
            AlertDialog.Builder builder =
                    new AlertDialog.Builder(dashboardActivity);
            builder.setTitle(
                    "Need Permissions");
            builder.setMessage(
                    "This app needs permission to use this feature. You can grant them in app settings.");
            builder.setPositiveButton(
                    "GOTO SETTINGS",
                    new OpenSettingsListener(dashboardActivity));
            builder.setNegativeButton(
                    "Cancel",
                    new CancelDialogListener(dashboardActivity));
            builder.create().show();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permission, PermissionToken token) {
        // Continuing without showing a rationale lets the system prompt appear again.
        token.continuePermissionRequest();
    }
}
