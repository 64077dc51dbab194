/*
 * Checks the share screen for a saved picture. Sharing to one app or to any app goes through a
 * chooser whose inner intent carries a content uri, and the home button opens the dashboard.
 * Delete asks first, then has the media store remove the picture, and the screen closes once the
 * system answers OK. JUnit builds a new instance for each test, so every test gets a fresh file
 * and activity. The picture field is declared first so that the file exists and Utility.shareFile
 * is set before the activity is set up.
 */
package com.quaronex.photoflak.screens;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.quaronex.photoflak.Activity.DashboardActivity;
import com.quaronex.photoflak.Activity.ShareImageActivity;
import com.quaronex.photoflak.R;
import com.quaronex.photoflak.host.MediaStoreHost;
import com.quaronex.photoflak.utility.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    private final File picture = savedPicture();
    private final ShareImageActivity share = Robolectric.buildActivity(ShareImageActivity.class).setup().get();

    private static File savedPicture() {
        // As on a device, the public folders lie in the external storage root.
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        ShadowEnvironment.setExternalStorageDirectory(downloads.getParentFile().toPath());
        // Creates an empty saved.png in an Example Pix folder under Downloads and publishes it
        // through Utility.shareFile, so it is in place before the share field sets up the
        // activity.
        File dir = new File(downloads, "Example Pix");
        dir.mkdirs();
        Utility.shareFile = new File(dir, "saved.png");
        try {
            Utility.shareFile.createNewFile();
        } catch (IOException e) {
            // Wrapped unchecked because the field initializer that calls this method cannot throw
            // IOException.
            throw new RuntimeException(e);
        }
        return Utility.shareFile;
    }

    /**
     * Clicks a share button and unwraps the intent the activity started for a result: a chooser
     * whose EXTRA_INTENT is the actual send intent.
     */
    private Intent sharedIntent(int button) {
        share.findViewById(button).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivityForResult().intent;
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void sharesAContentUriToTheAppOrToAnyAndGoesHome() throws Exception {
        ComponentName whatsApp = new ComponentName("com.whatsapp", "com.whatsapp.Send");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND, "image/*");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(share.getPackageManager()).addActivityIfNotPresent(whatsApp);
        shadowOf(share.getPackageManager()).addIntentFilterForActivity(whatsApp, filter);

        Intent sent = sharedIntent(R.id.ll_whatsapp);
        assertEquals("com.whatsapp", sent.getPackage());
        Uri uri = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        // The picture must go out under the app's provider authority as a content uri, with the
        // file name kept as the last path segment.
        assertEquals("com.quaronex.photoflak.my.package.name.provider", uri.getAuthority());
        assertEquals("saved.png", uri.getLastPathSegment());
        // The share text must end with a store details link for the app's own package id.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.quaronex.photoflak"));

        // A null package means the share-to-all intent is bound to no app, so the chooser can list
        // every handler.
        assertNull(sharedIntent(R.id.ll_share_all).getPackage());

        share.findViewById(R.id.img_home).performClick();
        assertEquals(DashboardActivity.class.getName(), shadowOf(share).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deleteAsksThenHasTheMediaStoreRemoveThePicture() {
        // The device's media store over the saved pictures: the picture is its row 1.
        MediaStoreHost media = MediaStoreHost.serve(picture.getParentFile());

        share.findViewById(R.id.ll_delete).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // Cancelling must leave the file in place and start no intent-sender request, even after
        // 2.1 seconds of queued main-looper work has run.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertTrue(picture.exists());
        assertNull(shadowOf(share).getLastIntentSenderRequest());

        share.findViewById(R.id.ll_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // Confirming must start a system request through an intent sender with request code 1544.
        ShadowActivity.IntentSenderRequest request = shadowOf(share).getLastIntentSenderRequest();
        assertEquals(1544, request.requestCode);
        // The first uri in the delete request must be external images id 1, the row the media
        // store host serves for the picture.
        Uri target = media.deleteRequest.getItemAt(0).getUri();
        assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.getContentUri("external"), 1), target);

        // The system confirms: the media store deletes the picture and answers OK.
        picture.delete();
        // Answering that request code with RESULT_OK and no data must finish the activity.
        share.onActivityResult(request.requestCode, Activity.RESULT_OK, null);
        assertTrue(share.isFinishing());
    }
}
