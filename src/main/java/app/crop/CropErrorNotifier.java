/*
 * A Runnable that, when run, hands the stored Throwable to the callback's a method. The callback
 * must be non-null, or run throws a NullPointerException.
 */
package app.crop;

import com.isseiaoki.simplecropview.CropImageView;

import y7.a_2;

public class CropErrorNotifier implements Runnable {
    public final a_2 callback;
    public final Throwable error;

    public CropErrorNotifier(CropImageView cropImageView, a_2 callback, Throwable error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        this.callback.a(this.error);
    }
}
