package com.quaronex.photoflak.screens;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import com.quaronex.photoflak.Activity.DashboardActivity;
import com.quaronex.photoflak.Activity.ShareImageActivity;
import com.quaronex.photoflak.R;
import com.quaronex.photoflak.utility.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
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
        File dir = new File(downloads, "Example Pix");
        dir.mkdirs();
        Utility.shareFile = new File(dir, "saved.png");
        try {
            Utility.shareFile.createNewFile();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return Utility.shareFile;
    }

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
        assertEquals("com.quaronex.photoflak.my.package.name.provider", uri.getAuthority());
        assertEquals("saved.png", uri.getLastPathSegment());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.quaronex.photoflak"));

        assertNull(sharedIntent(R.id.ll_share_all).getPackage());

        share.findViewById(R.id.img_home).performClick();
        assertEquals(DashboardActivity.class.getName(), shadowOf(share).getNextStartedActivity().getComponent().getClassName());
    }

    /** The device's media store: the picture is its row 7. */
    public static class MediaStoreProvider extends ContentProvider {
        final String path;
        ClipData asked;

        MediaStoreProvider(String path) {
            this.path = path;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if (path.equals(args[0])) cursor.addRow(new Object[]{7L});
            return cursor;
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            asked = extras.getParcelable("clip_data");
            Bundle result = new Bundle();
            result.putParcelable("result", PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, new Intent("delete"), PendingIntent.FLAG_IMMUTABLE));
            return result;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void deleteAsksThenHasTheMediaStoreRemoveThePicture() {
        MediaStoreProvider media = new MediaStoreProvider(picture.getAbsolutePath());
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        info.exported = true;
        media.attachInfo(share, info);
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, media);

        share.findViewById(R.id.ll_delete).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertTrue(picture.exists());
        assertNull(shadowOf(share).getLastIntentSenderRequest());

        share.findViewById(R.id.ll_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        ShadowActivity.IntentSenderRequest request = shadowOf(share).getLastIntentSenderRequest();
        assertEquals(1544, request.requestCode);
        Uri target = media.asked.getItemAt(0).getUri();
        assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.getContentUri("external"), 7), target);

        // The system confirms: the media store deletes the picture and answers OK.
        picture.delete();
        share.onActivityResult(request.requestCode, Activity.RESULT_OK, null);
        assertTrue(share.isFinishing());
    }
}
