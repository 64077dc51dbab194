/*
 * Closes the album screen on click by finishing the AlbumActivity given at construction, whichever
 * view the listener is attached to.
 */
package app.listener;

import android.view.View;

import com.quaronex.photoflak.Activity.AlbumActivity;

public class AlbumCloseListener implements View.OnClickListener {

    public final AlbumActivity albumActivity;

    public AlbumCloseListener(AlbumActivity albumActivity){
        this.albumActivity = albumActivity;
    }

    @Override
    public void onClick(View v) {
        albumActivity.finish();
    }
}
