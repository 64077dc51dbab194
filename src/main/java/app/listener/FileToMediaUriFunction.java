/*
 * Turns a File into a MediaStore content Uri, as the delete request in DeleteImageAction needs. It
 * finds the external Files row whose DATA column equals the absolute path and takes its _ID. It
 * then appends that ID to the Video or Images collection Uri, picked from the MIME type guessed
 * from the file name.
 */
package app.listener;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import app.ads.AdHostActivity;

import java.io.File;
import java.net.URLConnection;
import java.util.function.Function;

public final class FileToMediaUriFunction implements Function {

    public final AdHostActivity activity;

    public FileToMediaUriFunction(AdHostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object apply(Object file) {
        File file1 = (File) file;
        Uri contentUri;
        String abspath = file1.getAbsolutePath();
        ContentResolver cr = activity.getContentResolver();
        Uri uri = MediaStore.Files.getContentUri("external");
        String[] selection = {abspath};String[] projection = {MediaStore.Files.FileColumns._ID};
        // If no row matches, id stays 0 and the returned Uri ends in /0.
        long id = 0;
        Cursor cursor = cr.query(uri, projection, MediaStore.Files.FileColumns.DATA + "=?",selection, null);
        // If several rows match, the last one's id is kept.
        while (cursor != null && cursor.moveToNext())
            id = Long.parseLong(cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID)));
        if (cursor != null) cursor.close();
        // Example: photo.jpg guesses image/jpeg and maps to Images; an unknown or non-video type
        // also falls to Images.
        String type = URLConnection.guessContentTypeFromName(file1.getPath());

        if (type != null) {
            if (type.startsWith("video")) type = "video";
            else if (type.startsWith("image")) type = "image";
            else type = "";
        } else type = ""; //mime is null

        if (type.equalsIgnoreCase("video")) {
            contentUri = MediaStore.Video.Media.getContentUri("external");
        } else {
            contentUri = MediaStore.Images.Media.getContentUri("external");
        }
        return ContentUris.withAppendedId(contentUri, id);
    }
}
