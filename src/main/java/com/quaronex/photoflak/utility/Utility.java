/*
 * Static holders that several screens read and write, resource id tables the editor's panels index
 * into, and a helper that decodes assets. The bitmaps stay referenced until they are overwritten,
 * so the last picture is kept in memory for the life of the process. The tables hold 6 gradients,
 * 4 frames and 21 effect thumbnails, and an index past those sizes throws. effect_thumb entry i
 * pairs with asset i, so the two must grow together.
 */
package com.quaronex.photoflak.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.quaronex.photoflak.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * State shared between the screens: the picture being edited, the saved file and the banner flag.
 */
public class Utility {
    /** The picture as picked or cropped. */
    public static Bitmap gallery_bitmap;
    /** The picture the editor works on. */
    public static Bitmap easer_bitmap;
    /** Whether the share screen shows its banner. */
    public static boolean showBanner = true;
    /** The file the share screen works on. */
    public static File shareFile;
    /** The result key under which the text screen returns its image path. */
    public static String text_path = "text_path";

    /** The editor's gradient pictures, in panel order. */
    public static int[] gradient = {R.drawable.gradient_1, R.drawable.gradient_2, R.drawable.gradient_3,
            R.drawable.gradient_4, R.drawable.gradient_5, R.drawable.gradient_6};

    /** The editor's frame pictures, in panel order. */
    public static int[] frames = {R.drawable.frame_1, R.drawable.frame_2, R.drawable.frame_3, R.drawable.frame_4};

    /** One thumbnail for each lookup filter; entry i stands for lookupFliter/amatorka_i.png. */
    public static int[] effect_thumb = {R.drawable.effect_thumb_0, R.drawable.effect_thumb_1,
            R.drawable.effect_thumb_2, R.drawable.effect_thumb_3, R.drawable.effect_thumb_4,
            R.drawable.effect_thumb_5, R.drawable.effect_thumb_6, R.drawable.effect_thumb_7,
            R.drawable.effect_thumb_8, R.drawable.effect_thumb_9, R.drawable.effect_thumb_10,
            R.drawable.effect_thumb_11, R.drawable.effect_thumb_12, R.drawable.effect_thumb_13,
            R.drawable.effect_thumb_14, R.drawable.effect_thumb_15, R.drawable.effect_thumb_16,
            R.drawable.effect_thumb_17, R.drawable.effect_thumb_18, R.drawable.effect_thumb_19,
            R.drawable.effect_thumb_20};

    /** Decodes an image from the app's assets; null when it is missing or unreadable. */
    public static Bitmap getBitmapFromAsset(Context context, String filePath) {
        // The path is relative to the assets root, for example lookupFliter/amatorka_0.png. The
        // stream is closed whether decoding succeeds or throws.
        try (InputStream stream = context.getAssets().open(filePath)) {
            // decodeStream returns null when the data is not an image, so null here means either a
            // missing file or an unreadable one.
            return BitmapFactory.decodeStream(stream);
        } catch (IOException e) {
            // Opening a missing asset throws IOException, which ends here.
            e.printStackTrace();
            return null;
        }
    }
}
