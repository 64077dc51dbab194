/*
 * Builds the album list from the media store. loadAlbums runs one image query sorted by
 * DATE_MODIFIED descending and groups the rows by bucket into the parallel lists albumNames and
 * albumPaths. AlbumsAdapter shows one row per index of those lists, with the first path as the
 * cover. openAlbum copies the tapped album's paths into Share.lst_album_image before opening
 * AlbumListActivity through the host's openWithAds.
 */
package app.fragment;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quaronex.photoflak.Activity.AlbumListActivity;
import com.quaronex.photoflak.Activity.GalleryListActivity;
import com.quaronex.photoflak.R;
import com.quaronex.photoflak.utility.Share;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The device's picture albums (media store buckets), each with its newest picture and its count.
 * Tapping one hands its pictures to AlbumListActivity through Share.lst_album_image.
 */
public class GalleryAlbumFragment extends Fragment {
    /** The album tapped last. */
    public static int albumPosition;

    public GalleryListActivity activity;
    /**
     * albumNames and albumPaths are parallel: index i of both is the same bucket, in the order
     * each bucket first appears in the query.
     */
    public final ArrayList<String> albumNames = new ArrayList<>();
    public final ArrayList<ArrayList<String>> albumPaths = new ArrayList<>();

    /**
     * Fragments need a no-argument constructor so the framework can recreate them; onAttach then
     * sets activity.
     */
    public GalleryAlbumFragment() {
    }

    public GalleryAlbumFragment(GalleryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a GalleryListActivity, or this cast throws; it replaces any activity
        // passed to the constructor.
        activity = (GalleryListActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView albums = (RecyclerView) inflater.inflate(R.layout.fragment_gallery_album, container, false);
        albums.setLayoutManager(new LinearLayoutManager(activity));
        loadAlbums();
        albums.setAdapter(new AlbumsAdapter());
        return albums;
    }

    /** Groups the media store's pictures by bucket, newest first. */
    public void loadAlbums() {
        // Both lists are cleared first so a second onCreateView does not append every album again.
        albumNames.clear();
        albumPaths.clear();
        String[] projection = {MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATA};
        HashMap<String, ArrayList<String>> buckets = new HashMap<>();
        try (Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            // query may return null, so the loop checks for it; try-with-resources skips closing a
            // null resource.
            while (cursor != null && cursor.moveToNext()) {
                ArrayList<String> paths = buckets.get(cursor.getString(0));
                if (paths == null) {
                    paths = new ArrayList<>();
                    // Example: rows (A, p1), (B, p2), (A, p3) give names [A, B] and paths [[p1,
                    // p3], [p2]]. Rows come newest first, so index 0 holds each bucket's newest
                    // picture.
                    buckets.put(cursor.getString(0), paths);
                    albumNames.add(cursor.getString(1));
                    albumPaths.add(paths);
                }
                paths.add(cursor.getString(2));
            }
        }
    }

    public void openAlbum(int position) {
        albumPosition = position;
        // The shared list is cleared, then filled, so it holds only this album's paths, in a list
        // separate from albumPaths.
        Share.lst_album_image.clear();
        Share.lst_album_image.addAll(albumPaths.get(position));
        Intent intent = new Intent(activity, AlbumListActivity.class);
        intent.putExtra("album_name", albumNames.get(position));
        activity.openWithAds(intent);
    }

    public class AlbumsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return albumNames.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_gallery_album, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            ArrayList<String> paths = albumPaths.get(position);
            // paths.get(0) always exists, since a bucket's list is created only together with its
            // first path.
            Glide.with(GalleryAlbumFragment.this).load(paths.get(0))
                    .into((ImageView) holder.itemView.findViewById(R.id.img_album_cover));
            ((TextView) holder.itemView.findViewById(R.id.tv_album_name)).setText(albumNames.get(position));
            ((TextView) holder.itemView.findViewById(R.id.tv_album_count)).setText(
                    getResources().getQuantityString(R.plurals.gallery_album_count, paths.size(), paths.size()));
            // The position is read when the row is tapped, not when it is bound, so the tap opens
            // the album the row shows now.
            holder.itemView.setOnClickListener(v -> openAlbum(holder.getAdapterPosition()));
        }
    }
}
