/*
 * Screen showing a three-column grid of album images from the static Share.lst_album_image list,
 * titled with the album_name extra. It keeps a static reference to itself, which it clears on
 * destroy. It finishes on back press or on a debounced tap of the back button.
 */
package com.quaronex.photoflak.Activity;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdHostActivity;
import app.listener.AlbumListSpanSizeLookup;

import com.quaronex.photoflak.R;
import com.quaronex.photoflak.utility.Share;

import app.adapter.AlbumImageAdapter;

public class AlbumListActivity extends AdHostActivity implements View.OnClickListener {

    public RecyclerView imageRecycler;
    public TextView titleView;
    public ImageView backButton;
    /**
     * Holds the most recently created instance until it is destroyed.
     */
    public static AlbumListActivity instance;
    public long lastClickTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_album);
        instance = this;
        imageRecycler = findViewById(R.id.rcv_album_images);
        titleView = findViewById(R.id.tv_title_album_image);
        backButton = findViewById(R.id.iv_back_album_image);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        AlbumImageAdapter albumImageAdapter = new AlbumImageAdapter(this, 18, Share.lst_album_image);
        layoutManager.setSpanSizeLookup(new AlbumListSpanSizeLookup(this, albumImageAdapter));
        imageRecycler.setLayoutManager(layoutManager);
        // If there are no extras, getExtras returns null and the title lookup throws. The catch
        // logs this and leaves the title unset, while the adapter stays in place because it was
        // set first.
        try {
            imageRecycler.setAdapter(albumImageAdapter);
            titleView.setText(getIntent().getExtras().getString("album_name"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        backButton.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check against this means that if a newer instance was created before this one is
        // destroyed, that newer reference is not cleared.
        if (instance == this) instance = null;
    }

    @Override
    public void onClick(View v) {
        // Ignore clicks that come within a second of the last one
        if (SystemClock.elapsedRealtime() - this.lastClickTime >= 1000) {
            // For example, taps at 0 ms and 600 ms after the previous accepted one: the second is
            // dropped and lastClickTime does not move.
            this.lastClickTime = SystemClock.elapsedRealtime();
            if (v.getId() == R.id.iv_back_album_image) {
                onBackPressed();
            }
        }
    }

}
