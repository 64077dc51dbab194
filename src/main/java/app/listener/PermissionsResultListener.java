package app.listener;

import android.content.Intent;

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

    /**
     * The two checks are independent. The settings dialog appears whenever any permission is
     * permanently denied.
     */
    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            dashboardActivity.openActivity(new Intent(dashboardActivity.getApplicationContext(), HomeActivity.class));
        }
        if (report.isAnyPermissionPermanentlyDenied()) {
            DashboardActivity activity = dashboardActivity;
            int requestCode = DashboardActivity.requestCode;
            Objects.requireNonNull(activity);
            g.g_2.a_2 builder =
                    new g.g_2.a_2(activity);
            // The "GOTO SETTINGS" action goes to OpenSettingsListener, and "Cancel" goes to
            // CancelDialogListener.
            builder.a.d =
                    "Need Permissions";
            builder.a.f =
                    "This app needs permission to use this feature. You can grant them in app settings.";
            builder.a.g =
                    "GOTO SETTINGS";
            builder.a.h =
                    new OpenSettingsListener(activity);
            builder.a.i =
                    "Cancel";
            builder.a.j =
                    new CancelDialogListener(activity);
            builder.a().show();
        }
    }

    /**
     * The request continues without showing any rationale to the user.
     */
    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permission, PermissionToken token) {
        token.continuePermissionRequest();
    }
}
