/*
 * Shows a Yes/No dialog after a debounced click and, on Yes, removes Utility.shareFile. From
 * Android 11, FileToMediaUriFunction maps the file to a MediaStore content Uri, and the system is
 * asked to delete it through its own confirmation, whose outcome reaches ShareImageActivity under
 * shareRequestCode. Older versions take the direct path noted in the else branch. Either button
 * dismisses the dialog.
 */
package app.listener;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import com.quaronex.photoflak.Activity.ShareImageActivity;
import com.quaronex.photoflak.utility.Utility;

import app.click.DebouncedClickListener;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Asks for confirmation, then deletes the shared image.
 */
public class DeleteImageAction extends DebouncedClickListener {

    public final ShareImageActivity shareActivity;

    public DeleteImageAction(ShareImageActivity shareActivity, long debounceInterval) {
        super(debounceInterval);
        this.shareActivity = shareActivity;
    }

    @Override
    public void onDebouncedClick(View v) {
        new AlertDialog.Builder(shareActivity).setMessage("Do you want to delete this Image...?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Log.d("--click--", "onClick: ll_delete: " + Utility.shareFile);
                        // createDeleteRequest exists only from API 30, so this check keeps it from
                        // running on older devices.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            List<File> files = Collections.singletonList(Utility.shareFile);
                            ShareImageActivity activity = shareActivity;
                            int shareRequestCode = activity.shareRequestCode;
                            Intent intent = new Intent();
                            if (files != null && !files.isEmpty()) {
                                // The unchecked cast is needed because FileToMediaUriFunction
                                // implements the raw Function type.
                                List<Uri> uriList =
                                        (List<Uri>) files.stream().map(new FileToMediaUriFunction(activity)).collect(Collectors.toList());
                                // Nothing is deleted yet; the system shows its own prompt and
                                // deletes only if the user agrees there.
                                final PendingIntent pendingIntent = MediaStore.createDeleteRequest(activity.getContentResolver(), uriList);
                                try {
                                    // The empty Intent is the fill-in, and the zero flag arguments
                                    // leave the PendingIntent's intent unchanged.
                                    activity.startIntentSenderForResult(pendingIntent.getIntentSender(), shareRequestCode, intent, 0, 0, 0);
                                } catch (IntentSender.SendIntentException ex) {
                                    ex.printStackTrace();
                                }
                            }
                        } else {
                            // Before Android 11, the file is deleted directly. Its path is
                            // rescanned so the gallery drops it, and the screen closes.
                            Utility.shareFile.delete();
                            // A null MIME type array lets the scanner infer the type from the file
                            // extension.
                            MediaScannerConnection.scanFile(shareActivity,
                                    new String[]{Utility.shareFile.getAbsolutePath()},
                                    null,
                                    NoOpScanListener.INSTANCE);
                            shareActivity.finish();
                        }
                        // On Android 11 and up the share screen stays open here while the system
                        // prompt runs.
                        dialog.dismiss();
                    }
                })

                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // No deletes nothing.
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }
}
