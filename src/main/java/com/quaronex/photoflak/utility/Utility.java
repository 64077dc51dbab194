package com.quaronex.photoflak.utility;

import android.graphics.Bitmap;

import java.io.File;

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
}
