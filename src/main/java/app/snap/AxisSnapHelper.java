/*
 * Snaps a RecyclerView on one axis. findSnapView measures children through an OrientationHelper,
 * and the getters cache one helper per axis for the current layout manager.
 */
package app.snap;

import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps to the child whose centre lies nearest the centre of the list on the scrolling axis.
 */
public abstract class AxisSnapHelper extends SnapToTargetHelper {

    public OrientationHelper verticalHelper;
    public OrientationHelper horizontalHelper;

    /**
     * Returns null when the layout manager has no children.
     */
    public View findSnapView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        // This is the list's centre on the axis: with start padding 16 and total space 300 it is
        // 16 + 150 = 166.
        int center = helper.getStartAfterPadding() + helper.getTotalSpace() / 2;
        View closest = null;
        int closestDistance = Integer.MAX_VALUE;
        // Only the layout manager's attached children are visited, not every adapter item.
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            // Decorated values count item decorations. For example, a child starting at 100 with
            // size 120 has its centre at 160, a distance of 6 from 166.
            int childCenter = helper.getDecoratedStart(child) + helper.getDecoratedMeasurement(child) / 2;
            int distance = Math.abs(childCenter - center);
            // Strict less-than keeps the earlier child when two are equally close.
            if (distance < closestDistance) {
                closestDistance = distance;
                closest = child;
            }
        }
        return closest;
    }

    // Each helper is made again only when the layout manager changes
    public OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        if (verticalHelper == null || verticalHelper.getLayoutManager() != layoutManager) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return verticalHelper;
    }

    public OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        if (horizontalHelper == null || horizontalHelper.getLayoutManager() != layoutManager) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }
}
