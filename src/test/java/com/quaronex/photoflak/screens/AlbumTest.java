/*
 * Checks the saved-pictures album. With no saved files it shows the empty image; with seven files
 * in the Downloads folder Example Pix it lists them with one ad row, and it opens sharing for a
 * tapped picture. The files are empty, since only their paths are used.
 */
package com.quaronex.photoflak.screens;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.quaronex.photoflak.Activity.AlbumActivity;
import com.quaronex.photoflak.Activity.ShareImageActivity;
import com.quaronex.photoflak.utility.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import app.adapter.AlbumAdapter;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

    @Test
    public void showsTheEditorsSavedPicturesWithAnAdRowAndOpensShare() throws Exception {
        // Built before any file exists, so the empty state shows.
        AlbumActivity empty = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        assertEquals(View.VISIBLE, empty.noDataImage.getVisibility());
        assertEquals(View.GONE, empty.dataLayout.getVisibility());

        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Example Pix");
        saved.mkdirs();
        for (int i = 0; i < 7; i++) {
            new File(saved, "pix" + i + ".png").createNewFile();
        }
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, album.noDataImage.getVisibility());
        AlbumAdapter adapter = (AlbumAdapter) album.albumRecycler.getAdapter();
        // Seven pictures plus one ad row make 8 items.
        assertEquals(8, adapter.getItemCount());
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) album.albumRecycler.getLayoutManager()).getSpanSizeLookup();
        assertEquals(1, spans.getSpanSize(5));
        // Position 6, after six pictures, spans 2 columns while a picture spans 1, so the ad fills
        // a row.
        assertEquals(2, spans.getSpanSize(6));

        album.albumRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The tapped position's path is handed over in Utility.shareFile.
        assertEquals(adapter.items.get(1), Utility.shareFile.getPath());
        assertEquals(ShareImageActivity.class.getName(), shadowOf(album).getNextStartedActivity().getComponent().getClassName());
    }
}
