/*
 * Hosts GalleryAlbumFragment in the screen's container, replacing whatever it held. Back, the back
 * image and the close icon all exit through onBackPressed, which clears the shared
 * Share.lst_album_image list before finishing.
 */
package com.quaronex.photoflak.Activity;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

import app.ads.AdHostActivity;
import app.fragment.GalleryAlbumFragment;

import com.quaronex.photoflak.R;
import com.quaronex.photoflak.utility.Share;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class GalleryListActivity extends AdHostActivity implements View.OnClickListener {
    public ImageView closeButton;
    /**
     * Time of the last accepted click, on the elapsedRealtime clock, which keeps running through
     * sleep and ignores wall-clock changes.
     */
    public long lastClickTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_gallery_album);

        findViewById (R.id.img_back).setOnClickListener (new View.OnClickListener () {
            public void onClick(View source) {
                onBackPressed ();
            }
        });


        closeButton = findViewById (R.id.iv_close);
        closeButton.setOnClickListener (this);
        Bundle bundle = new Bundle ();

        // An empty Bundle is still attached as the fragment's arguments.
        Fragment fragment = new GalleryAlbumFragment (this);
        fragment.setArguments (bundle);
        FragmentManager supportFragmentManager = getSupportFragmentManager ();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction ();
        transaction.replace (R.id.simpleFrameLayout, fragment, null);
        transaction.setTransition (FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commit ();
    }

    @Override
    public void onBackPressed() {
        // Cleared on every exit so the next visit does not start with stale album entries.
        Share.lst_album_image.clear ();
        finish ();
    }


    @Override
    public void onClick(View v) {
        // Clicks that come within 1000 ms of the last accepted one are ignored. Example: a click
        // at 5400 ms after one at 5000 ms is dropped.
        if (SystemClock.elapsedRealtime () - lastClickTime >= 1000) {
            lastClickTime = SystemClock.elapsedRealtime ();

            if (v.getId () == R.id.iv_close) {
                onBackPressed ();
            }
        }

    }
}
