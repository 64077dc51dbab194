/*
 * Shows the tapped frame over the edit canvas: it sets frameImage's layout size to
 * stickerContainer's measured size, then decodes the frameIds resource at the tapped position into
 * it.
 */
package app.listener;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quaronex.photoflak.Activity.EditActivity;
import com.quaronex.photoflak.ItemClickSupport.ItemClickSupport;

public class FrameSizeClickListener implements ItemClickSupport.OnItemClickListener {

    public final EditActivity editActivity;

    public FrameSizeClickListener(EditActivity editActivity){
        this.editActivity = editActivity;
    }

    @Override
    public void onItemClicked(RecyclerView view, int position, View v) {
        // Measured sizes are 0 until the container has been laid out, which would give the frame a
        // zero size.
        int measuredHeight = editActivity.stickerContainer.getMeasuredHeight();
        int measuredWidth = editActivity.stickerContainer.getMeasuredWidth();
        Log.e("--edit--", "frameLayout width: " + measuredWidth);
        Log.e("--edit--", "frameLayout height: " + measuredHeight);
        editActivity.frameImage.getLayoutParams().width = measuredWidth;
        editActivity.frameImage.getLayoutParams().height = measuredHeight;
        Log.e("--edit--", "ing_frame_image width: " + editActivity.frameImage.getLayoutParams().width);
        Log.e("--edit--", "ing_frame_image height: " + editActivity.frameImage.getLayoutParams().height);
        // position indexes frameIds directly, so that list must follow the adapter's item order;
        // the bitmap is decoded anew on every tap.
        editActivity.frameImage.setImageDrawable(new BitmapDrawable(BitmapFactory.decodeResource(editActivity.getResources(), editActivity.frameIds.get(position))));
    }
}
