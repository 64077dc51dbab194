/*
 * Crops and saves the image of a CropImageView. It sets P, builds the cropped bitmap with
 * CropImageView.b and posts a runnable to z that saves the bitmap, records its path in
 * Share.croppedImage, finishes AlbumListActivity and opens EditActivity with the file. It then
 * calls CropImageView.c with the bitmap and source Uri and posts a second runnable that hides
 * progress. Any exception goes to CropImageView.a with the callback for the stage that failed, and
 * P is always reset in finally.
 */
package app.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.quaronex.photoflak.Activity.AlbumListActivity;
import com.quaronex.photoflak.Activity.CropActivity;
import com.quaronex.photoflak.Activity.EditActivity;
import com.quaronex.photoflak.utility.Share;
import com.quaronex.photoflak.utility.Utility;
import com.isseiaoki.simplecropview.CropImageView;

import app.fragment.CropFragment;
import app.util.StringUtils;

import java.io.IOException;

import y7.a_2;
import y7.b_2;
import y7.c_2;

public class CropTask implements Runnable {
    public final c_2 saveCallback;
    public final Uri sourceUri;
    public final b_2 cropCallback;
    public final CropImageView cropView;

    @Override
    public void run() {
        Bitmap cropped = null;
        try {
            // P is true for the whole job, and finally sets it back to false on both success and
            // failure.
            this.cropView.P.set(true);
            // cropped stays null if b throws, and the catch relies on that to tell which stage
            // failed.
            cropped = CropImageView.b(this.cropView);
            // The anonymous Runnable can only capture effectively final locals, and cropped is
            // reassigned, so it gets this copy instead.
            final Bitmap finalCropped = cropped;
            this.cropView.z.post(new Runnable() {
                @Override
                public void run() {
                    if (CropTask.this.cropCallback != null) {
                        // Only a CropFragment.CropListener works as the crop callback, because any
                        // other b_2 implementation fails this cast.
                        CropFragment.CropListener listener = (CropFragment.CropListener) CropTask.this.cropCallback;
                        Log.e("TAG", "mCropCallback:==>" + finalCropped);
                        Log.e("mCropCallback", "mCropCallback");
                        listener.fragment.hideProgress();
                        String path = Share.saveFaceInternalStorage(finalCropped, listener.fragment.getContext());
                        Log.e("cropfile", "onSuccess: cropimage " + path);
                        Share.croppedImage = path;
                        Log.e("cropfile",
                                StringUtils.builderOf("onSuccess: Shrea.cropimage ").append(Share.croppedImage).toString());
                        // Finishing the album list, if one is open, takes it off the back stack
                        // before the editor opens.
                        Activity albumList = AlbumListActivity.instance;
                        if (albumList != null) {
                            albumList.finish();
                        }
                        // When getActivity() returns null, no bitmaps are loaded and EditActivity is not
                        // started.
                        CropActivity activity = (CropActivity) listener.fragment.getActivity();
                        StringBuilder builder = StringUtils.builderOf("file:///", path);
                        if (activity != null) {
                            Uri fileUri = Uri.parse(builder.toString());
                            try {
                                // The same file is decoded twice, so gallery_bitmap and
                                // easer_bitmap get two separate Bitmap objects rather than one
                                // shared object.
                                Utility.gallery_bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(),
                                        fileUri);
                                Utility.easer_bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(),
                                        fileUri);
                                Intent intent = new Intent(activity, EditActivity.class);
                                intent.setData(fileUri);
                                activity.startActivity(intent);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    if (CropTask.this.cropView.H) {
                        CropTask.this.cropView.invalidate();
                    }
                }
            });
            // This runs on the current thread right after the first runnable is queued, not after
            // that runnable has run.
            CropImageView.c(this.cropView, cropped, this.sourceUri);
            this.cropView.z.post(new Runnable() {
                @Override
                public void run() {
                    if (CropTask.this.saveCallback != null) {
                        // As with the crop callback, the save callback must be a
                        // CropFragment.SaveListener for this cast to succeed.
                        CropFragment.SaveListener listener = (CropFragment.SaveListener) CropTask.this.saveCallback;
                        Log.e("mSaveCallback", "mSaveCallback");
                        listener.fragment.hideProgress();
                    }
                }
            });

        } catch (Exception e) {
            // Both b_2 and c_2 can be assigned to a_2, so either callback can be passed to
            // CropImageView.a.
            a_2 callback;
            // Crop failures go to the crop callback, save failures to the save callback
            if (cropped == null) {
                callback = this.cropCallback;
            } else {
                callback = this.saveCallback;
            }
            CropImageView.a(this.cropView, callback, e);
        } finally {
            this.cropView.P.set(false);
        }
    }

    /**
     * The fourth argument becomes saveCallback. Either callback may be null, because each posted
     * step checks for null before using it.
     */
    public CropTask(CropImageView cropImageView, b_2 callback, Uri sourceUri, c_2 uri) {
        this.cropView = cropImageView;
        this.cropCallback = callback;
        this.sourceUri = sourceUri;
        this.saveCallback = uri;
    }
}
