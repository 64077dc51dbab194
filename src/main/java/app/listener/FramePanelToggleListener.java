/*
 * Toggles the editor's frame panel, its divider and recycler together, on clicks spaced by the
 * caller's debounce interval.
 */
package app.listener;

import android.view.View;

import com.quaronex.photoflak.Activity.EditActivity;

import app.click.DebouncedClickListener;

public class FramePanelToggleListener
        extends DebouncedClickListener {

    public final EditActivity editActivity;

    public FramePanelToggleListener(EditActivity editActivity, long debounceInterval) {
        super(debounceInterval);
        this.editActivity = editActivity;
    }

    /**
     * The frame divider's visibility is the only toggle state. GONE also releases the layout
     * space.
     */
    @Override
    public void onDebouncedClick(View v) {
        // If the divider starts visible in the layout, the first click closes the panel.
        if (editActivity.frameDivider.getVisibility() == View.VISIBLE) {
            editActivity.frameDivider.setVisibility(View.GONE);
            editActivity.frameRecycler.setVisibility(View.GONE);
        } else {
            // Before opening, every other panel is closed so only the frame panel stays visible.
            EditActivity.hideDividers(editActivity);
            EditActivity.hideRecyclers(editActivity);
            // These come after the helpers, so the frame panel ends visible whatever they hid.
            editActivity.frameDivider.setVisibility(View.VISIBLE);
            editActivity.frameRecycler.setVisibility(View.VISIBLE);
        }
    }
}
