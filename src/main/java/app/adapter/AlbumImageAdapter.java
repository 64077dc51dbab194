/*
 * Lists one album's paths as content rows of AdInterleaveAdapter and turns a tap into the crop
 * flow. The path goes into the shared Share.imageUrl, which CropFragment loads, and the crop
 * screen opens through the host's openWithAds.
 */
package app.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdHostActivity;
import app.ads.AdInterleaveAdapter;

import com.bumptech.glide.Glide;
import com.quaronex.photoflak.Activity.CropActivity;
import com.quaronex.photoflak.R;
import com.quaronex.photoflak.utility.Share;

import java.util.ArrayList;

/**
 * Grid of one album's pictures, with a native-ad row after every interval pictures; a tapped
 * picture opens the crop screen.
 */
public class AlbumImageAdapter extends AdInterleaveAdapter<String> {
    /**
     * This is the caller's list, not a copy, so later changes to it show once the adapter is
     * notified.
     */
    public final ArrayList<String> paths;

    public AlbumImageAdapter(AdHostActivity host, int interval, ArrayList<String> paths) {
        super(host, interval);
        this.paths = paths;
    }

    @Override
    public int getContentCount() {
        return paths.size();
    }

    @Override
    public int getContentItemViewType(int contentIndex) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_gallery_image, parent, false)) {
        };
    }

    @Override
    public void bindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        final String path = paths.get(position);
        Glide.with(host).load(path).into((ImageView) holder.itemView.findViewById(R.id.img_gallery_image));
        holder.itemView.setOnClickListener(v -> {
            // CropFragment reads this static field in onCreateView, so it must hold the path
            // before the crop screen starts.
            Share.imageUrl = path;
            host.openWithAds(new Intent(host, CropActivity.class));
        });
    }
}
