/*
 * Closes the share screen on click by finishing the ShareImageActivity given at construction,
 * whichever view the listener is attached to.
 */
package app.listener;

import android.view.View;

import com.quaronex.photoflak.Activity.ShareImageActivity;

public class ShareCloseListener  implements View.OnClickListener {
    public final ShareImageActivity shareActivity;

    public ShareCloseListener(ShareImageActivity shareActivity){
        this.shareActivity = shareActivity;
    }

    @Override
    public void onClick(View view) {
        shareActivity.finish();
    }
}
