/*
 * Drives a RecyclerView with picture paths through AdInterleaveAdapter's content hooks.
 * getContentCount and getContentItemViewType describe the pictures, and createContentViewHolder
 * inflates one cell. bindContentViewHolder then loads a path with Glide and reports taps on that
 * cell to the listener with the same path.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdHostActivity;
import app.ads.AdInterleaveAdapter;

import com.bumptech.glide.Glide;
import com.quaronex.photoflak.R;

import java.util.ArrayList;

/**
 * Grid of the saved pictures' paths, with a native-ad row after every interval pictures.
 */
public class AlbumAdapter extends AdInterleaveAdapter<String> {

    public interface AlbumAdapterListener {
        void onAlbumImageClick(String path);
    }

    public final AlbumAdapterListener listener;
    /**
     * getContentCount reads this list live, so after changing it the adapter must be notified
     * before the list redraws.
     */
    public ArrayList<String> items = new ArrayList<>();

    public AlbumAdapter(AdHostActivity host, AlbumAdapterListener listener, int interval) {
        super(host, interval);
        this.listener = listener;
    }

    @Override
    public int getContentCount() {
        return items.size();
    }

    @Override
    public int getContentItemViewType(int contentIndex) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album_image, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void bindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position indexes items directly, so it must be a content index from 0 to items.size() -
        // 1, not a position that counts ad rows.
        final String path = items.get(position);
        ImageView imageView = holder.itemView.findViewById(R.id.img_album_item);
        Glide.with(host).load(path).into(imageView);
        // The listener is set again on every bind, so a recycled cell reports its current path
        // rather than the one it showed before.
        holder.itemView.setOnClickListener(v -> listener.onAlbumImageClick(path));
    }
}
