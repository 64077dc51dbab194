/*
 * Drives the add-text screen with native graphics so that real pixels are drawn. The colour tab
 * must show only its own indicator and panel. The two colour buttons decide whether a swatch sets
 * the preview's background or its text colour, and the font-style dialog sets bold. Done either
 * toasts that no text was typed, or finishes with OK and the path of a picture that is not blank.
 */
package com.quaronex.photoflak.screens;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.quaronex.photoflak.Activity.TextActivity;
import com.quaronex.photoflak.R;
import com.quaronex.photoflak.utility.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextTest {

    private final TextActivity text = Robolectric.buildActivity(TextActivity.class).setup().get();

    @Test
    public void tabsColoursAndFontStyleChangeThePreview() {
        text.findViewById(R.id.tab_color).performClick();
        for (View v : new View[]{text.firstIndicator, text.thirdIndicator, text.firstPanel, text.thirdPanel}) {
            assertNotEquals(View.VISIBLE, v.getVisibility());
        }
        assertEquals(View.VISIBLE, text.secondIndicator.getVisibility());
        assertEquals(View.VISIBLE, text.secondPanel.getVisibility());

        ViewGroup swatches = text.findViewById(R.id.ll_swatches);
        // The second button is chosen: its image must switch to the hover drawable and the first
        // button's to its plain one, and swatch 2 must then paint the preview background while the
        // text stays black.
        text.secondColorButton.performClick();
        assertEquals(R.drawable.btn_color2_hover, shadowOf(text.secondColorButton.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.btn_color1, shadowOf(text.firstColorButton.getDrawable()).getCreatedFromResId());
        swatches.getChildAt(2).performClick();
        assertEquals(0xFFE53935, ((ColorDrawable) text.previewText.getBackground()).getColor());
        assertEquals(Color.BLACK, text.previewText.getCurrentTextColor());
        // Back on the first button, swatch 4 must set the text colour instead.
        text.firstColorButton.performClick();
        swatches.getChildAt(4).performClick();
        assertEquals(0xFF1E88E5, text.previewText.getCurrentTextColor());

        text.findViewById(R.id.tv_font_style).performClick();
        // Idling the main looper lets the dialog be shown before its list is read.
        shadowOf(getMainLooper()).idle();
        ListView styles = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Clicks the list row at position 1 with id 1, which must give the preview a bold
        // typeface.
        styles.performItemClick(styles.getAdapter().getView(1, null, styles), 1, 1);
        assertEquals(Typeface.BOLD, text.previewText.getTypeface().getStyle());
    }

    @Test
    public void doneReturnsAPictureOfTheTypedTextOrSaysNoneWasTyped() {
        // With no text typed, done must show the text_empty toast and keep the screen open.
        text.findViewById(R.id.tv_done).performClick();
        assertEquals(text.getString(R.string.text_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(text.isFinishing());

        text.previewText.setText("Hello");
        text.findViewById(R.id.tv_done).performClick();
        assertTrue(text.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(text).getResultCode());
        // The extra keyed by Utility.text_path is a file path. The decoded picture must differ
        // from a zero-filled bitmap of the same size and config, which shows that text was drawn.
        Bitmap picture = BitmapFactory.decodeFile(shadowOf(text).getResultIntent().getStringExtra(Utility.text_path));
        assertFalse(picture.sameAs(Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), picture.getConfig())));
    }
}
