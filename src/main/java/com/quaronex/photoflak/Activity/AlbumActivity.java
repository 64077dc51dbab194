/*
 * Screen that shows the image files in the album folder as a two-column grid. Tapping an image
 * opens the share screen through openWithAds. onCreate only finds the views and wires the back
 * button. onResume rescans the folder each time and builds a fresh adapter, so files added or
 * deleted elsewhere show up when the user returns. When the folder is empty or missing, the grid
 * is replaced by a no-data image.
 */
package com.quaronex.photoflak.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdHostActivity;
import app.listener.AlbumCloseListener;
import app.listener.AlbumSpanSizeLookup;

import androidx.recyclerview.widget.DefaultItemAnimator;

import com.quaronex.photoflak.R;
import com.quaronex.photoflak.utility.Utility;

import app.adapter.AlbumAdapter;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

public class AlbumActivity extends AdHostActivity implements AlbumAdapter.AlbumAdapterListener {

    public ImageView backButton;
    public ImageView noDataImage;
    public ConstraintLayout dataLayout;
    public ArrayList<String> imagePaths = new ArrayList<>();
    public RecyclerView albumRecycler;
    /**
     * The editor's save folder; it is read again on every resume.
     */
    public String albumDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/Example Pix";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // showBanner is a static flag on Utility, so setting it here changes shared state, not
        // just this screen.
        Utility.showBanner = true;
        dataLayout = findViewById(R.id.constraint_data);
        noDataImage = findViewById(R.id.img_no_data);
        Glide.with(this)
                .load(R.drawable.no_data)
                .into(noDataImage);

        backButton = findViewById(R.id.img_back);
        backButton.setOnClickListener(new AlbumCloseListener(this));
        albumRecycler = findViewById(R.id.recy_album);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is cleared first so that repeated resumes do not add the same paths twice.
        imagePaths.clear();
        File f = new File(albumDirectory);
        // list() returns null when the folder does not exist or cannot be read, so the null check
        // covers a missing folder.
        String[] list = f.list();
        if (list != null && list.length > 0) {
            for (int i = 0; i < list.length; i++) {
                // Each path is the folder plus a name, for example ".../Example Pix/a.jpg". The
                // names are not filtered, so any entry in the folder is listed.
                String path = f + "/" + list[i];
                imagePaths.add(path);
            }
        }
        AlbumAdapter albumAdapter = new AlbumAdapter(this, this, 6);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2, GridLayoutManager.VERTICAL, false);
        gridLayoutManager.setSpanSizeLookup(new AlbumSpanSizeLookup(this, albumAdapter));
        albumRecycler.setLayoutManager(gridLayoutManager);
        albumRecycler.setItemAnimator(new DefaultItemAnimator());

        albumRecycler.setAdapter(albumAdapter);
        int size = this.imagePaths.size();
        // The adapter gets its own copy, so the next resume's clear does not empty it. The size
        // taken above is used so the range insert covers every copied path.
        albumAdapter.items = new ArrayList<>(imagePaths);
        albumAdapter.notifyItemRangeInserted(0,size);

        if (imagePaths.size() == 0) {
            dataLayout.setVisibility(View.GONE);
            noDataImage.setVisibility(View.VISIBLE);
        } else {
            noDataImage.setVisibility(View.GONE);
            dataLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onAlbumImageClick(String path) {
        // The chosen file is passed through the static Utility.shareFile rather than as an intent
        // extra.
        Utility.shareFile = new File(path);
        openWithAds(new Intent(this, ShareImageActivity.class));
    }

}
