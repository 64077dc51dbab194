/*
 * Checks the editor's effect, gradient and frame panels and its text stickers by reading real
 * pixels from native-graphics bitmaps. open hands the picture over through Utility.easer_bitmap
 * before building the activity. settle advances both the main looper and real time, because
 * filtering runs as a background task and layout settles later. tap, shown, pictureArea, touch and
 * addSticker are the steps the tests string together, and assertColor compares colours within a
 * small tolerance.
 */
package com.quaronex.photoflak.edit;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quaronex.photoflak.Activity.EditActivity;
import com.quaronex.photoflak.Activity.ShareImageActivity;
import com.quaronex.photoflak.StickerView.StickerView;
import com.quaronex.photoflak.utility.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditActivityTest {
    /**
     * The picture colour used by open(); tests look for it wherever no panel or sticker should
     * cover the picture.
     */
    static final int PICTURE = Color.rgb(40, 200, 90);
    EditActivity edit;

    void open(Bitmap picture) {
        Utility.easer_bitmap = picture;
        edit = Robolectric.buildActivity(EditActivity.class).setup().get();
        // Waits until the effect strip has its adapter, which marks the screen as ready for taps.
        settle(() -> edit.effectRecycler.getAdapter() != null);
    }

    void open() {
        open(solid(200, 150, PICTURE));
    }

    static Bitmap solid(int w, int h, int color) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    void settle(BooleanSupplier done) {
        // At most 300 rounds of 20 ms looper time; the final assert fails the test if the
        // condition never held.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            LockSupport.parkNanos(10_000_000); // real time for the background task
        }
        assertTrue(done.getAsBoolean());
    }

    /** Opens a panel with its tab and taps one picture of its strip. */
    void tap(View tab, RecyclerView strip, int position) {
        // Three seconds of looper time pass before the tab is clicked.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        tab.performClick();
        settle(() -> strip.findViewHolderForAdapterPosition(position) != null);
        strip.findViewHolderForAdapterPosition(position).itemView.performClick();
        // A tap counts as done once the filter progress dialog is hidden again.
        settle(() -> !edit.filterProgressDialog.isShowing());
    }

    Bitmap shown() {
        // This assumes the main image holds a BitmapDrawable; any other drawable fails the cast.
        return ((BitmapDrawable) edit.mainImage.getDrawable()).getBitmap();
    }

    Bitmap pictureArea() {
        // Drawing the container before layout settles would give the wrong size, and createBitmap
        // rejects a zero width or height.
        settle(() -> !edit.stickerContainer.isLayoutRequested());
        View area = edit.stickerContainer;
        Bitmap b = Bitmap.createBitmap(area.getWidth(), area.getHeight(), Bitmap.Config.ARGB_8888);
        area.draw(new Canvas(b));
        return b;
    }

    static void assertColor(int expected, int actual) {
        // Shifts 0, 8 and 16 pick blue, green and red, each allowed to differ by 8, and alpha is
        // not compared; for example, an expected rgb(72, 171, 42) accepts rgb(75, 168, 40).
        for (int shift = 0; shift <= 16; shift += 8) {
            assertEquals(Integer.toHexString(actual), (expected >> shift) & 0xff, (actual >> shift) & 0xff, 8);
        }
    }

    void touch(int action, float x, float y) {
        edit.stickerContainer.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    StickerView addSticker(int color) throws Exception {
        // A 60 x 30 PNG is written to the cache folder and passed to onActivityResult with request
        // code 66 and its path under Utility.text_path.
        File file = new File(edit.getCacheDir(), "text.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            solid(60, 30, color).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        edit.onActivityResult(66, Activity.RESULT_OK, new Intent().putExtra(Utility.text_path, file.getPath()));
        // The sticker is ready once it is selected and measured, so its rect can be used for
        // touches.
        settle(() -> edit.selectedSticker != null && edit.selectedSticker.getWidth() > 0);
        return edit.selectedSticker;
    }

    @Test
    public void effectMapsColoursThroughItsLookupAndIndexZeroRestores() {
        Bitmap picture = solid(100, 50, Color.RED);
        picture.eraseColor(Color.RED);
        for (int y = 0; y < 50; y++) {
            for (int x = 50; x < 100; x++) {
                picture.setPixel(x, y, Color.BLUE);
            }
        }
        open(picture);
        // The expected colours are read straight from the lookup asset, at the coordinates the
        // test pairs with the red half and the blue half.
        Bitmap lookup = Utility.getBitmapFromAsset(edit, "lookupFliter/amatorka_3.png");
        tap(edit.effectLayout, edit.effectRecycler, 3);
        assertEquals(lookup.getPixel(63, 0), shown().getPixel(10, 10));
        assertEquals(lookup.getPixel(448, 448), shown().getPixel(90, 10));
        assertTrue(shown().getPixel(10, 10) != Color.RED);

        // Effect 0 brings back the untouched colours.
        tap(edit.effectLayout, edit.effectRecycler, 0);
        assertEquals(Color.RED, shown().getPixel(10, 10));
        assertEquals(Color.BLUE, shown().getPixel(90, 10));
    }

    @Test
    public void gradientBlendsOverThePicture() {
        open();
        tap(edit.gradientLayout, edit.gradientRecycler, 0);
        // overlay of gradient_1 (230,60,60) on (40,200,90)
        assertColor(Color.rgb(72, 171, 42), shown().getPixel(shown().getWidth() / 2, shown().getHeight() / 2));
    }

    @Test
    public void frameLiesOverThePicture() {
        open();
        tap(edit.frameLayout, edit.frameRecycler, 0);
        Bitmap area = pictureArea();
        // Pixel (1, 1) in the corner shows the frame's colour, while the centre keeps the picture
        // colour.
        assertColor(Color.rgb(200, 30, 30), area.getPixel(1, 1));
        assertColor(PICTURE, area.getPixel(area.getWidth() / 2, area.getHeight() / 2));
    }

    @Test
    public void textStickerMovesSelectsAndDeletes() throws Exception {
        open();
        StickerView sticker = addSticker(Color.BLUE);
        assertTrue(sticker.inEdit);
        // The sticker goes in as the container's third child; after deletion the count is back to
        // the original two.
        assertEquals(sticker, edit.stickerContainer.getChildAt(2));
        RectF start = sticker.bitmapRect();
        // A down at the centre, a move of (10, 5) and an up shift the sticker's rect by exactly
        // (10, 5).
        touch(MotionEvent.ACTION_DOWN, start.centerX(), start.centerY());
        touch(MotionEvent.ACTION_MOVE, start.centerX() + 10, start.centerY() + 5);
        touch(MotionEvent.ACTION_UP, start.centerX() + 10, start.centerY() + 5);
        assertEquals(start.left + 10, sticker.bitmapRect().left, 0.01);
        assertEquals(start.top + 5, sticker.bitmapRect().top, 0.01);

        // A touch at (1, 1), outside the sticker, clears its edit state; a touch on its moved
        // centre sets it again.
        touch(MotionEvent.ACTION_DOWN, 1, 1);
        assertFalse(sticker.inEdit);
        touch(MotionEvent.ACTION_DOWN, start.centerX() + 10, start.centerY() + 5);
        assertTrue(sticker.inEdit);

        RectF moved = sticker.bitmapRect();
        // A touch on the moved rect's top-left corner removes the sticker from both the container
        // and stickerViews.
        touch(MotionEvent.ACTION_DOWN, moved.left, moved.top);
        assertEquals(2, edit.stickerContainer.getChildCount());
        assertTrue(edit.stickerViews.isEmpty());
    }

    @Test
    public void saveWritesTheEditedPictureAndOpensShare() throws Exception {
        open();
        StickerView sticker = addSticker(Color.BLUE);
        // Saving leaves the sticker out of edit mode, writes into saveDirectory and records the
        // file in Utility.shareFile.
        edit.saveButton.performClick();
        assertFalse(sticker.inEdit);
        File saved = Utility.shareFile;
        assertEquals(new File(edit.saveDirectory), saved.getParentFile());
        Bitmap image = BitmapFactory.decodeFile(saved.getPath());
        // The sticker covers the saved picture's centre, while the corner pixel (2, 2) keeps the
        // picture colour.
        assertColor(Color.BLUE, image.getPixel(image.getWidth() / 2, image.getHeight() / 2));
        assertColor(PICTURE, image.getPixel(2, 2));
        assertEquals(ShareImageActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachPanelOpensAloneAndCloses() {
        open();
        // Effect tab, then gradient tab: opening a panel closes the one before it, divider
        // included.
        edit.effectLayout.performClick();
        edit.gradientLayout.performClick();
        assertEquals(View.GONE, edit.effectRecycler.getVisibility());
        assertEquals(View.GONE, edit.effectDivider.getVisibility());
        assertEquals(View.VISIBLE, edit.gradientRecycler.getVisibility());
        edit.frameLayout.performClick();
        assertEquals(View.GONE, edit.gradientRecycler.getVisibility());
        assertEquals(View.VISIBLE, edit.frameDivider.getVisibility());
        // After three seconds of looper time, tapping the open panel's tab closes it.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        edit.frameLayout.performClick();
        assertEquals(View.GONE, edit.frameRecycler.getVisibility());
        assertEquals(View.GONE, edit.frameDivider.getVisibility());
    }
}
