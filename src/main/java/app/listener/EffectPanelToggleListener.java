/*
 * Toggles the editor's effect panel on a debounced click. The effect divider's visibility is the
 * state, and opening the panel first closes every panel through EditActivity's static helpers.
 */
package app.listener;

import android.view.View;

import com.quaronex.photoflak.Activity.EditActivity;

import app.click.DebouncedClickListener;

public class EffectPanelToggleListener
        extends DebouncedClickListener {

    public final EditActivity editActivity;

    public EffectPanelToggleListener(EditActivity editActivity, long debounceInterval) {
        super(debounceInterval);
        this.editActivity = editActivity;
    }

    /**
     * Opens the effect panel alone, or closes it when its divider shows.
     */
    @Override
    public void onDebouncedClick(View v) {
        if (editActivity.effectDivider.getVisibility() == View.VISIBLE) {
            editActivity.effectDivider.setVisibility(View.GONE);
            editActivity.effectRecycler.setVisibility(View.GONE);
        } else {
            EditActivity.hideDividers(editActivity);
            EditActivity.hideRecyclers(editActivity);
            // These are shown after the helpers run, so the effect panel ends visible whatever
            // they hid.
            editActivity.effectDivider.setVisibility(View.VISIBLE);
            editActivity.effectRecycler.setVisibility(View.VISIBLE);
        }
    }
}
