/*
 * Starts a general share on a debounced click: it passes "all" to ShareImageActivity.shareImage
 * where the other share actions pass an app package name.
 */
package app.listener;

import android.view.View;

import com.quaronex.photoflak.Activity.ShareImageActivity;

import app.click.DebouncedClickListener;

public class GenericShareAction extends DebouncedClickListener {
    public final ShareImageActivity shareActivity;
    public GenericShareAction(ShareImageActivity shareActivity,  long debounceInterval){
        super(debounceInterval);
        this.shareActivity = shareActivity;

    }

    @Override
    public void onDebouncedClick(View v) {
        shareActivity.shareImage("all");
    }
}
