/*
 * Runs EditActivity's inner FilterTask for the tapped list position whenever an item is clicked.
 */
package app.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quaronex.photoflak.Activity.EditActivity;
import com.quaronex.photoflak.ItemClickSupport.ItemClickSupport;

public class EditItemClickListener implements ItemClickSupport.OnItemClickListener {

    public final EditActivity editActivity;

    public EditItemClickListener(EditActivity editActivity){
        this.editActivity = editActivity;
    }

    @Override
    public void onItemClicked(RecyclerView view, int position, View v) {
        // No execute arguments are passed; the position reaches the task through its constructor.
        editActivity.new FilterTask(position).execute(new Void[0]);
    }
}
