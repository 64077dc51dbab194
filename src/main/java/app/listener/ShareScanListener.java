/*
 * Its shared INSTANCE gives callers a MediaScannerConnection completion callback that does
 * nothing, the same shape as NoOpScanListener.
 */
package app.listener;

import android.media.MediaScannerConnection;

/** Scan callback that ignores the result. */
public final class ShareScanListener
        implements MediaScannerConnection.OnScanCompletedListener {

    public static final ShareScanListener INSTANCE = new ShareScanListener();

    public ShareScanListener() {
    }

    @Override
    public final void onScanCompleted(String str, android.net.Uri uri) {
    }
}
