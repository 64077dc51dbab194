/*
 * Shares the current image to WhatsApp on a debounced click by passing the package name
 * com.whatsapp to ShareImageActivity.shareImage; the debounce interval goes to the superclass.
 */
package app.listener;

import android.view.View;

import com.quaronex.photoflak.Activity.ShareImageActivity;

import app.click.DebouncedClickListener;

public class WhatsAppShareAction extends DebouncedClickListener {

    public final ShareImageActivity shareActivity;

    public WhatsAppShareAction(ShareImageActivity shareActivity, long debounceInterval) {
        super(debounceInterval);
        this.shareActivity = shareActivity;
    }

    @Override
    public void onDebouncedClick(View v) {
        shareActivity.shareImage("com.whatsapp");
    }
}
