/*
 * Toggles the editor's gradient panel on a debounced click. The gradient divider's visibility is
 * the state, and opening the panel first closes every panel.
 */
package app.listener;

import android.view.View;

import com.quaronex.photoflak.Activity.EditActivity;

import app.click.DebouncedClickListener;

public class GradientPanelToggleListener
        extends DebouncedClickListener {

    public final EditActivity editActivity;

    public GradientPanelToggleListener(EditActivity editActivity, long debounceInterval) {
        super(debounceInterval);
        this.editActivity = editActivity;
    }

    /**
     * Opens the gradient panel alone, or closes it when its divider shows.
     */
    @Override
    public void onDebouncedClick(View v) {
        // GONE also frees the panel's layout space while it is closed.
        if (editActivity.gradientDivider.getVisibility() == View.VISIBLE) {
            editActivity.gradientDivider.setVisibility(View.GONE);
            editActivity.gradientRecycler.setVisibility(View.GONE);
        } else {
            EditActivity.hideDividers(editActivity);
            EditActivity.hideRecyclers(editActivity);
            // These are shown after the helpers run, so the gradient panel ends visible whatever
            // they hid.
            editActivity.gradientDivider.setVisibility(View.VISIBLE);
            editActivity.gradientRecycler.setVisibility(View.VISIBLE);
        }
    }
}
