/*
 * Closes the edit screen on click by finishing the EditActivity given at construction, whichever
 * view it is attached to.
 */
package app.listener;

import android.view.View;

import com.quaronex.photoflak.Activity.EditActivity;

public class EditCloseListener implements View.OnClickListener {

    public final EditActivity editActivity;
    public EditCloseListener(EditActivity editActivity){
        this.editActivity = editActivity;
    }

    @Override
    public void onClick(View view) {
        editActivity.finish();
    }
}
