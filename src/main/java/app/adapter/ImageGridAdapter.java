/*
 * Binds a list of drawable resource ids to a RecyclerView. Each cell inflates item_edit_image,
 * ImageHolder finds its ImageView once, and binding sets the id at that position as the image.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaronex.photoflak.R;

import java.util.ArrayList;

/** Shows each drawable of the list as one picture of the editor's effect strip. */
public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ImageHolder> {

    public final Context context;
    public final ArrayList<Integer> drawableIds;

    public ImageGridAdapter(Context context, ArrayList<Integer> drawableIds) {
        this.context = context;
        this.drawableIds = drawableIds;
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the cell itself; the parent only
        // supplies layout params.
        return new ImageHolder(LayoutInflater.from(context).inflate(R.layout.item_edit_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        holder.image.setImageResource(drawableIds.get(position));
    }

    @Override
    public int getItemCount() {
        return drawableIds.size();
    }

    public static class ImageHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public ImageHolder(View itemView) {
            super(itemView);
            // The view is looked up once per holder, so binding a recycled cell skips the view
            // search.
            image = itemView.findViewById(R.id.img_item);
        }
    }
}
