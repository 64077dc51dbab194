/*
 * Snaps a RecyclerView item into place once a scroll comes to rest. scrollListener flags any
 * movement and, on the next idle state, calls snapToTarget. That method gets a snap view from
 * AxisSnapHelper and smooth-scrolls by the offsets from calculateDistances. Nothing happens until
 * recyclerView is set.
 */
package app.snap;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SnapToTargetHelper extends RecyclerView.OnFlingListener {

    public RecyclerView recyclerView;

    /**
     * Track scrolls to determine if the input settled.
     */
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        public boolean settling = false;

        /**
         * A single scroll can report movement several times. Only snap
         * to the target once scrolling has come to rest after such movement.
         */
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE && settling) {
                settling = false;
                snapToTarget();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dx != 0 || dy != 0) {
                settling = true;
            }
        }
    };

    /**
     * Must return at least two entries, the x then y offset in pixels, since snapToTarget reads
     * both.
     */
    public abstract int[] calculateDistances(RecyclerView.LayoutManager layoutManager, View targetView);


    public void snapToTarget() {
        if (recyclerView == null) {
            return;
        }

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }

        View snapView = null;
        // Only an AxisSnapHelper subclass works here; any other throws ClassCastException.
        AxisSnapHelper helper = (AxisSnapHelper) this;
        // Vertical is checked first, so a manager that scrolls both ways snaps vertically.
        if (layoutManager.canScrollVertically()) {
            snapView = helper.findSnapView(layoutManager, helper.getVerticalHelper(layoutManager));
        } else if (layoutManager.canScrollHorizontally()) {
            snapView = helper.findSnapView(layoutManager, helper.getHorizontalHelper(layoutManager));
        }
        if (snapView == null) {
            return;
        }

        int[] distances = calculateDistances(layoutManager, snapView);

        // A zero pair starts no scroll, which also ends the chain where the snap scroll's own idle
        // event calls this method again.
        if (distances[0] != 0 || distances[1] != 0) {
            recyclerView.smoothScrollBy(distances[0], distances[1], null, RecyclerView.UNDEFINED_DURATION);
        }
    }
}
