/*
 * Item-click handler for the gradient strip; it blends the colour at the tapped position over the
 * editor's picture.
 */
package app.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quaronex.photoflak.Activity.EditActivity;
import com.quaronex.photoflak.ItemClickSupport.ItemClickSupport;

public class GradientItemClickListener implements ItemClickSupport.OnItemClickListener {

    public final EditActivity editActivity;

    public GradientItemClickListener(EditActivity editActivity) {
        this.editActivity = editActivity;
    }

    /**
     * Blends the tapped gradient over the picture in overlay mode.
     */
    @Override
    public void onItemClicked(RecyclerView view, int position, View v) {
        // position indexes editActivity.gradientColors, so that list must hold one entry per
        // gradient item, in strip order.
        EditActivity.applyBlendEffect(editActivity, editActivity.gradientColors.get(position), "overlay");
    }
}
