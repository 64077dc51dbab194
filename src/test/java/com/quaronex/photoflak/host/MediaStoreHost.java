/*
 * Serves MediaStore image rows built from the files under one folder. serve records the folder in
 * a static field and registers the provider under the MediaStore authority. After that, every
 * query walks the folder again, so files written later still appear. Rows are numbered by sorted
 * path, the Bitmaps shadow decodes pictures through the resolver, and call records a delete
 * request and answers it with a pending intent.
 */
package com.quaronex.photoflak.host;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's part under Robolectric: answers MediaStore.Images queries over the pictures in a
 * folder, each sub-folder an album (bucket). With {@code @Config(shadows = MediaStoreHost.Bitmaps.class)}
 * MediaStore.Images.Media.getBitmap decodes the picture instead of Robolectric's blank 100 x 100.
 * A delete request (Android 11+) is answered with the system's confirmation as a pending intent.
 */
public class MediaStoreHost extends ContentProvider {
    /**
     * The columns returned when a query gives no projection; any other requested name comes back
     * as null.
     */
    private static final String[] COLUMNS = {"_id", "_data", "_display_name", "bucket_id", "bucket_display_name",
            "date_modified", "mime_type"};
    /**
     * Shared by every instance and set by serve before the provider is built; query reads it.
     */
    private static File folder;
    /** The uris of the last delete request. */
    public ClipData deleteRequest;

    /** Registers the media store provider over the pictures under the folder. */
    public static MediaStoreHost serve(File pictures) {
        folder = pictures;
        return Robolectric.buildContentProvider(MediaStoreHost.class).create(MediaStore.AUTHORITY).get();
    }

    @Implements(MediaStore.Images.Media.class)
    public static class Bitmaps {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            // Reads the uri through the resolver and decodes it, giving null for bytes that are
            // not an image.
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        String[] columns = projection != null ? projection : COLUMNS;
        MatrixCursor cursor = new MatrixCursor(columns);
        List<File> pictures = new ArrayList<>();
        collect(folder, pictures);
        // Sorting by path keeps the row order and ids the same from one query to the next.
        pictures.sort(null);
        for (int i = 0; i < pictures.size(); i++) {
            // The one selection asked of it: a picture by its path.
            if (args != null && !pictures.get(i).getAbsolutePath().equals(args[0])) continue;
            Object[] row = new Object[columns.length];
            for (int c = 0; c < columns.length; c++) {
                // The id is the 1-based place in the full sorted list, counted before filtering,
                // so a picture has the same _id in a filtered query as in a full one; for example,
                // the third file in path order gets 3.
                row[c] = column(columns[c], pictures.get(i), i + 1);
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    private static Object column(String name, File file, long id) {
        switch (name) {
            case "_id": return id;
            case "_data": return file.getAbsolutePath();
            case "_display_name": return file.getName();
            // A hash of the lower-cased parent path, so every picture in a folder shares one
            // bucket id.
            case "bucket_id": return String.valueOf(file.getParent().toLowerCase().hashCode());
            case "bucket_display_name": return file.getParentFile().getName();
            // Converts milliseconds to seconds.
            case "date_modified": return file.lastModified() / 1000;
            // Anything not ending in .png, webp included, is reported as JPEG.
            case "mime_type": return file.getName().endsWith(".png") ? "image/png" : "image/jpeg";
            default: return null;
        }
    }

    private static void collect(File dir, List<File> out) {
        File[] files = dir.listFiles();
        // listFiles gives null for a folder that cannot be read, and that case is treated as
        // empty.
        for (File file : files != null ? files : new File[0]) {
            if (file.isDirectory()) {
                collect(file, out);
            } else if (file.getName().matches("(?i).*\\.(png|jpe?g|webp)")) {
                out.add(file);
            }
        }
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // The extras' clip_data is kept so a test can read which uris were asked for.
        deleteRequest = extras.getParcelable("clip_data");
        Bundle result = new Bundle();
        // The pending intent's action is the method name.
        result.putParcelable("result", PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0,
                new Intent(method), PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
