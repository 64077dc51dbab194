/*
 * Save button of the editor. A debounced click renders stickerContainer into a bitmap and writes
 * it as a timestamped JPEG. It then records the file in Utility.shareFile, asks the media scanner
 * to index it and opens ShareImageActivity through openWithAds.
 */
package app.listener;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.view.View;
import android.widget.Toast;

import com.quaronex.photoflak.Activity.EditActivity;
import com.quaronex.photoflak.Activity.ShareImageActivity;
import com.quaronex.photoflak.utility.Utility;

import java.io.File;
import java.io.FileOutputStream;

import app.click.DebouncedClickListener;

public class SaveImageListener
        extends DebouncedClickListener {

    public final EditActivity editActivity;

    public SaveImageListener(EditActivity editActivity, long debounceInterval) {
        super(debounceInterval);
        this.editActivity = editActivity;
    }

    /**
     * Writes what the picture area shows (picture, frame, stickers) as a JPEG under
     * saveDirectory, then opens the share screen on it. The selected sticker leaves edit mode
     * first, so its border and delete control are not saved.
     */
    @Override
    public void onDebouncedClick(View v) {
        if (editActivity.selectedSticker != null) {
            editActivity.selectedSticker.setInEdit(false);
        }
        View area = editActivity.stickerContainer;
        File dir = new File(editActivity.saveDirectory);
        File file = new File(dir, "img" + System.currentTimeMillis() + ".jpg");
        try {
            // createBitmap throws when the container has zero width or height, for example before
            // layout; the catch below turns that into the toast.
            Bitmap bitmap = Bitmap.createBitmap(area.getWidth(), area.getHeight(), Bitmap.Config.ARGB_8888);
            area.draw(new Canvas(bitmap));
            // The result of mkdirs is not checked; if the folder is missing, FileOutputStream
            // fails and lands in the same catch.
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                // JPEG has no alpha channel, so transparent parts of the ARGB_8888 bitmap do not
                // keep their transparency in the file.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(editActivity, "Image not saved", Toast.LENGTH_SHORT).show();
            return;
        }
        // This is set only after a successful write, since every failure returns above.
        Utility.shareFile = file;
        MediaScannerConnection.scanFile(editActivity, new String[]{file.getAbsolutePath()}, null, NoOpScanListener.INSTANCE);
        editActivity.openWithAds(new Intent(editActivity, ShareImageActivity.class));
    }
}
