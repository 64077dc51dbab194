/*
 * Cancels the dialog whose button was pressed, which also fires any cancel listener set on that
 * dialog; nothing else happens.
 */
package app.listener;

import android.content.DialogInterface;

import com.quaronex.photoflak.Activity.DashboardActivity;

public class CancelDialogListener implements DialogInterface.OnClickListener {

   public CancelDialogListener(DashboardActivity dashboardActivity) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
