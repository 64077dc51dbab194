/*
 * Answers a Dexter permission-request error with a short "Error occurred!" toast on
 * DashboardActivity's application context; the DexterError itself is neither inspected nor shown.
 */
package app.listener;

import android.widget.Toast;

import com.quaronex.photoflak.Activity.DashboardActivity;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

public class PermissionErrorListener implements PermissionRequestErrorListener {

    public final DashboardActivity dashboardActivity;

    public PermissionErrorListener(DashboardActivity dashboardActivity) {
       this.dashboardActivity = dashboardActivity;
    }

    @Override
    public void onError(DexterError error) {
        Toast.makeText(dashboardActivity.getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
    }
}
