/*
 * Its shared INSTANCE serves as the completion callback DeleteImageAction passes to
 * MediaScannerConnection.scanFile, where no scan outcome is acted on.
 */
package app.listener;

import android.media.MediaScannerConnection;

/** Scan callback that ignores the result. */
public final class NoOpScanListener
        implements MediaScannerConnection.OnScanCompletedListener {

    public static final NoOpScanListener INSTANCE = new NoOpScanListener();

    public NoOpScanListener() {
    }

    @Override
    public final void onScanCompleted(String str, android.net.Uri uri) {
    }
}
