/*
 * Time comes from SystemClock.elapsedRealtime, which counts from boot and is not moved by
 * wall-clock changes. A lastClickTime of 0 marks that no click has been accepted yet.
 */
package app.click;

import android.os.SystemClock;
import android.view.View;

/**
 * Passes a click on to onDebouncedClick unless it comes within the interval of the last click
 * that was passed on.
 */
public abstract class DebouncedClickListener implements View.OnClickListener {

    public final long debounceInterval;
    public long lastClickTime = 0;

    public DebouncedClickListener(long debounceInterval) {
        this.debounceInterval = debounceInterval;
    }

    public abstract void onDebouncedClick(View v);

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // A dropped click leaves lastClickTime unchanged. With interval 1000 and a click accepted
        // at 5000, a click at 5600 is dropped and one at 6000 passes.
        if (lastClickTime != 0 && now - lastClickTime < debounceInterval) {
            return;
        }
        lastClickTime = now;
        onDebouncedClick(v);
    }
}
