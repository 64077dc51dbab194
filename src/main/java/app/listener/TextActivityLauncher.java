/*
 * On a debounced click in the edit screen, it clears EditActivity's dividers and lists through its
 * static helpers, shows the text divider, and starts TextActivity for a result.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.quaronex.photoflak.Activity.EditActivity;
import com.quaronex.photoflak.Activity.TextActivity;

import app.click.DebouncedClickListener;

public class TextActivityLauncher
        extends DebouncedClickListener {

    public final EditActivity editActivity;

    public TextActivityLauncher(EditActivity editActivity, long debounceInterval) {
        super(debounceInterval);
        this.editActivity = editActivity;
    }

    @Override
    public void onDebouncedClick(View view) {
        EditActivity.hideDividers(editActivity);
        EditActivity.hideRecyclers(editActivity);
        editActivity.textDivider.setVisibility(View.VISIBLE);
        // textRequestCode lets EditActivity's onActivityResult tell this launch's result apart
        // from others.
        editActivity.startActivityForResult(
                new Intent(editActivity.getApplicationContext(), TextActivity.class),
                editActivity.textRequestCode
        );
    }
}
