/*
 * Runs the gallery flow over real PNG files served by MediaStoreHost: the album list, an album's
 * picture grid with its ad row, and the crop screen with rotation, success and failure. Native
 * graphics mode and the Bitmaps shadow make pixels, encoding and decoding real, so the crop result
 * can be checked by colour. Share.lst_album_image and Share.imageUrl are static and carry the
 * selection from screen to screen, which is why setUp clears the list before every test.
 */
package com.quaronex.photoflak.crop;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaronex.photoflak.Activity.AlbumListActivity;
import com.quaronex.photoflak.Activity.CropActivity;
import com.quaronex.photoflak.Activity.EditActivity;
import com.quaronex.photoflak.Activity.GalleryListActivity;
import com.quaronex.photoflak.R;
import com.quaronex.photoflak.host.MediaStoreHost;
import com.quaronex.photoflak.utility.Share;
import com.quaronex.photoflak.utility.Utility;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

import app.ads.AdInterleaveAdapter;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = MediaStoreHost.Bitmaps.class)
public class GalleryCropTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        Share.lst_album_image.clear();
        for (int i = 0; i < 19; i++) {
            // Nineteen Beach pictures and two Party pictures are written. The nineteen reach past
            // grid position 18, where the ad row appears, and the two-digit names keep b00 to b18
            // in order.
            picture(new File(tmp.getRoot(), String.format("Beach/b%02d.png", i)));
        }
        picture(new File(tmp.getRoot(), "Party/p0.png"));
        picture(new File(tmp.getRoot(), "Party/p1.png"));
        // This must come after the files are written; the provider lists the folder again on every
        // query.
        MediaStoreHost.serve(tmp.getRoot());
    }

    /** 40 x 20: red left half, blue right half. */
    private static File picture(File file) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        // Columns 0 to 19 are painted red over the blue fill, which gives the left half. PNG is
        // lossless, so the colours read back unchanged.
        for (int x = 0; x < 20; x++) {
            for (int y = 0; y < 20; y++) {
                bitmap.setPixel(x, y, Color.RED);
            }
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Scrolling and then idling let the RecyclerView bind the row; without them, a position
        // off screen gives a null holder.
        list.scrollToPosition(position);
        shadowOf(getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void albumsListedAndTappedOneOpensItsPicturesThenCloseClears() {
        GalleryListActivity gallery = Robolectric.buildActivity(GalleryListActivity.class).setup().get();
        RecyclerView albums = gallery.findViewById(R.id.rcv_gallery_albums);
        // Party is taken from row 1 and clicked later; its row shows the album name and a count of
        // its two files.
        RecyclerView.ViewHolder party = row(albums, 1);
        assertEquals("Party", ((TextView) party.itemView.findViewById(R.id.tv_album_name)).getText().toString());
        assertEquals("2 pictures", ((TextView) party.itemView.findViewById(R.id.tv_album_count)).getText().toString());
        assertEquals("Beach", ((TextView) row(albums, 0).itemView.findViewById(R.id.tv_album_name)).getText().toString());

        party.itemView.performClick();
        Intent next = shadowOf(gallery).getNextStartedActivity();
        assertEquals(AlbumListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Party", next.getStringExtra("album_name"));
        // The tap fills the shared list with Party's paths in sorted order before the album screen
        // opens.
        assertEquals(Arrays.asList(tmp.getRoot() + "/Party/p0.png", tmp.getRoot() + "/Party/p1.png"), Share.lst_album_image);

        // Two seconds of main-looper time pass before the close tap, which clears the shared list
        // and finishes the screen.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        gallery.findViewById(R.id.iv_close).performClick();
        assertTrue(Share.lst_album_image.isEmpty());
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void albumShowsPicturesWithFullWidthAdRowAfter18() {
        // The album screen reads its pictures from the shared list, so the list is filled here
        // before the activity is built.
        for (int i = 0; i < 19; i++) {
            Share.lst_album_image.add(new File(tmp.getRoot(), String.format("Beach/b%02d.png", i)).getPath());
        }
        Intent intent = new Intent(Intent.ACTION_VIEW).putExtra("album_name", "Beach");
        intent.setClassName("com.quaronex.photoflak", AlbumListActivity.class.getName());
        AlbumListActivity album = Robolectric.buildActivity(AlbumListActivity.class, intent).setup().get();
        assertEquals("Beach", ((TextView) album.findViewById(R.id.tv_title_album_image)).getText().toString());
        RecyclerView grid = album.findViewById(R.id.rcv_album_images);
        // Nineteen pictures plus one ad row make 20 items.
        assertEquals(20, grid.getAdapter().getItemCount());
        RecyclerView.ViewHolder ad = row(grid, 18);
        assertTrue(ad instanceof AdInterleaveAdapter.NativeAdViewHolder);
        // The ad row spans 3 columns while a picture spans 1, so the ad fills a whole row of the
        // grid.
        assertEquals(3, ((GridLayoutManager.LayoutParams) ad.itemView.getLayoutParams()).getSpanSize());
        assertEquals(1, ((GridLayoutManager.LayoutParams) row(grid, 17).itemView.getLayoutParams()).getSpanSize());

        // Position 19 lies after the ad, so it maps to picture 18: the adapter position minus the
        // one ad row.
        row(grid, 19).itemView.performClick();
        assertEquals(Share.lst_album_image.get(18), Share.imageUrl);
        assertEquals(CropActivity.class.getName(), shadowOf(album).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cropScreenRotatesAndDoneOpensEditorOnTheCrop() throws Exception {
        // An album screen is kept alive so the test can see the crop's done step finish it.
        AlbumListActivity album = Robolectric.buildActivity(AlbumListActivity.class).setup().get();
        Share.imageUrl = picture(tmp.newFile("one.png")).getPath();
        CropActivity crop = Robolectric.buildActivity(CropActivity.class).setup().get();
        // Rotation turns the 40 x 20 picture into 20 x 40 before the crop is taken.
        crop.findViewById(R.id.btn_crop_rotate).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        crop.findViewById(R.id.btn_crop_done).performClick();

        Intent next = null;
        // Gives up to 250 rounds of 20 ms real time, idling the main looper each round, until the
        // next screen is started.
        for (int i = 0; i < 250 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
            next = shadowOf(crop).getNextStartedActivity();
        }
        assertEquals(EditActivity.class.getName(), next.getComponent().getClassName());
        // The editor opens on the saved crop file and reads its pixels through
        // Utility.easer_bitmap.
        assertEquals(new File(Share.croppedImage).getAbsolutePath(), new File(next.getData().getPath()).getAbsolutePath());
        // turned clockwise: the red left half is now on top
        Bitmap edited = Utility.easer_bitmap;
        // Width and height swap from 40 x 20; pixel (10, 5) lies in the top half and (10, 35) in
        // the bottom half.
        assertEquals(20, edited.getWidth());
        assertEquals(40, edited.getHeight());
        assertEquals(Color.RED, edited.getPixel(10, 5));
        assertEquals(Color.BLUE, edited.getPixel(10, 35));
        assertTrue(album.isFinishing());
    }

    @Test
    public void cropOfAPictureThatCannotBeOpenedReportsTheErrorAndStays() throws Exception {
        // This file is never created, so opening the picture fails.
        Share.imageUrl = new File(tmp.getRoot(), "gone.png").getPath();
        CropActivity crop = Robolectric.buildActivity(CropActivity.class).setup().get();
        crop.findViewById(R.id.btn_crop_done).performClick();
        View progress = crop.findViewById(R.id.crop_progress);
        // Waits while the progress view is visible, for up to 250 rounds of 20 ms.
        for (int i = 0; i < 250 && progress.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(crop.getString(R.string.crop_failed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(crop).getNextStartedActivity());
    }
}
