/*
 * Static fields that carry picture paths from screen to screen, plus a helper that stores a
 * cropped bitmap as a file. The fields live as long as the process and nothing here clears them,
 * so a reader sees whatever was written last.
 */
package com.quaronex.photoflak.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * State shared along the path gallery -> album -> crop: the album's pictures, the picture to crop
 * and the cropped file.
 */
public class Share {
    /** The picture the crop screen shows. */
    public static String imageUrl;
    /** The paths of the pictures in the album that was tapped. */
    public static ArrayList<String> lst_album_image = new ArrayList<>();
    /** The path of the last cropped picture. */
    public static String croppedImage;

    /**
     * Writes the bitmap as a PNG into the app's internal storage and returns its path, or null
     * when it can't be written.
     */
    public static String saveFaceInternalStorage(Bitmap bitmap, Context context) {
        // getDir makes the private cropped directory on first use. The millisecond timestamp in
        // the name keeps earlier crops from being overwritten.
        File file = new File(context.getDir("cropped", Context.MODE_PRIVATE), "crop_" + System.currentTimeMillis() + ".png");
        // try-with-resources closes the stream on both the return path and the exception path.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            // The exception is logged and turned into null, so callers must check for null before
            // using the path.
            Log.e("Share", "saveFaceInternalStorage", e);
            return null;
        }
    }
}
