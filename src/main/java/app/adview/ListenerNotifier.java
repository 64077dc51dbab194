/*
 * A Runnable that, when run, reads the listener field e of a GGAdViewImpl and passes the stored
 * callback to that listener's a method, doing nothing if e is null.
 */
package app.adview;

import com.greedygame.core.adview.core.GGAdViewImpl;

import d7.a_2;

import x6.c_2;

public final class ListenerNotifier implements Runnable {

    public final Object view;
    public final a_2 callback;

    @Override
    public final void run() {
        // The view is stored as Object but must be a GGAdViewImpl, or this cast throws when run.
        c_2 adListener = ((GGAdViewImpl) this.view).e;
        if (adListener != null) {
            adListener.a(this.callback);
        }
    }

    public ListenerNotifier(Object view, a_2 callback) {
        this.view = view;
        this.callback = callback;
    }
}
