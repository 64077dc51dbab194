/*
 * Goes from the share screen to the dashboard on click by handing an Intent for DashboardActivity
 * to ShareImageActivity's openWithAds, which performs the launch.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.quaronex.photoflak.Activity.DashboardActivity;
import com.quaronex.photoflak.Activity.ShareImageActivity;

import java.util.Objects;

public final class ShareToDashboardListener
        implements View.OnClickListener {

    public final ShareImageActivity shareActivity;

    public ShareToDashboardListener(ShareImageActivity shareActivity) {
        this.shareActivity = shareActivity;
    }

    @Override
    public final void onClick(android.view.View view) {
        // Fails at once with NullPointerException if no activity was given.
        Objects.requireNonNull(shareActivity);
        shareActivity.openWithAds(new Intent(shareActivity, DashboardActivity.class));
    }
}
