/*
 * Serves as the start screen: its two buttons open the album screen or the gallery picker through
 * openWithAds. It also receives picked or cropped images; a successful crop loads the image into
 * both shared Utility bitmaps and starts EditActivity, which reads Utility.easer_bitmap directly.
 */
package com.quaronex.photoflak.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import app.ads.AdHostActivity;
import app.click.DebouncedClickListener;

import b8.d_2;

import com.quaronex.photoflak.R;
import com.quaronex.photoflak.utility.Utility;

import java.util.Objects;

public class HomeActivity extends AdHostActivity {

    public ImageView editButton;
    public ImageView albumButton;
    public int pickImageRequestCode = 1001;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult (requestCode, resultCode, data);


        // Stores the picked image only; it does not open the editor.
        if (requestCode == pickImageRequestCode && resultCode == RESULT_OK && data != null && data.getData () != null) {
            Uri imageUri = data.getData ();
            try {
                Utility.gallery_bitmap = MediaStore.Images.Media.getBitmap (getContentResolver (), imageUri);
            } catch (Exception e) {
                e.printStackTrace ();
            }
        }

        // crop result
        if (requestCode == 203) {

            // When data is null, cropResult stays null.
            d_2 cropResult = data != null ? (d_2) data.getParcelableExtra ("CROP_IMAGE_EXTRA_RESULT") : null;
            if (resultCode == RESULT_OK) {

                try {
                    // requireNonNull turns a missing result into an exception, which is caught
                    // below, so the editor is not opened.
                    Uri uri = Objects.requireNonNull (cropResult).d;

                    // getBitmap is called once for each shared field, so each holds its own
                    // decoded bitmap of the same image, and EditActivity receives easer_bitmap.
                    Utility.gallery_bitmap = MediaStore.Images.Media.getBitmap (getContentResolver (), uri);
                    Utility.easer_bitmap = MediaStore.Images.Media.getBitmap (getContentResolver (), uri);

                    Intent intent = new Intent (HomeActivity.this, EditActivity.class);
                    intent.setData (uri);
                    startActivity (intent);
                } catch (Exception e) {
                    e.printStackTrace ();
                }
            } else if (resultCode == 204) {
                // Result code 204 carries an error object in the result's field e, which is only
                // printed.
                cropResult.e.printStackTrace ();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_home);
        showNativeAd ();

        editButton = findViewById (R.id.img_edit);
        albumButton = findViewById (R.id.img_album);


        // Both buttons share this listener and are told apart by view id; any other id does
        // nothing.
        DebouncedClickListener clickListener = new DebouncedClickListener (2000) {
            @Override
            public void onDebouncedClick(View view) {
                switch (view.getId ()) {
                    case R.id.img_album:
                        openWithAds (new Intent (HomeActivity.this, AlbumActivity.class));
                        break;
                    case R.id.img_edit:
                        openWithAds (new Intent (HomeActivity.this, GalleryListActivity.class));
                        break;
                }
            }
        };


        editButton.setOnClickListener (clickListener);
        albumButton.setOnClickListener (clickListener);

    }

}
