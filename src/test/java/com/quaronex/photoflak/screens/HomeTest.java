/*
 * Drives the home screen in Robolectric. It clicks the edit and album buttons and checks which
 * activity each starts. It then feeds the screen a crop result and a gallery pick through
 * onActivityResult. The crop must open the editor with the cropped uri, and the pick must fill the
 * shared Utility.gallery_bitmap.
 */
package com.quaronex.photoflak.screens;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.quaronex.photoflak.Activity.AlbumActivity;
import com.quaronex.photoflak.Activity.EditActivity;
import com.quaronex.photoflak.Activity.GalleryListActivity;
import com.quaronex.photoflak.Activity.HomeActivity;
import com.quaronex.photoflak.R;
import com.quaronex.photoflak.utility.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import b8.d_2;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void buttonsAndResultsLeadToTheirScreens() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.img_edit).performClick();
        assertEquals(GalleryListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Runs the main-looper work queued for the next 2.1 seconds before the second click, so
        // any delayed tasks posted after the first click have fired.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2100));
        home.findViewById(R.id.img_album).performClick();
        assertEquals(AlbumActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        Uri cropped = Uri.parse("file:///sdcard/cropped.png");
        // Request code 203, with a d_2 holding the uri and no error under CROP_IMAGE_EXTRA_RESULT,
        // is the crop result fed in; its uri must come back as the data of the editor intent.
        home.onActivityResult(203, Activity.RESULT_OK, new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", new d_2(cropped, null)));
        Intent edit = shadowOf(home).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(cropped, edit.getData());

        // Cleared first so the assertion below proves that the 1001 result set the bitmap, not
        // some earlier step.
        Utility.gallery_bitmap = null;
        home.onActivityResult(1001, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/picked.png")));
        assertNotNull(Utility.gallery_bitmap);
    }
}
