/*
 * Completion listener that forwards the end of the app-open ad sequence to the activity's
 * onAdsDismissed hook.
 */
package app.ads;

import com.quaronex.photoflak.AdsIntegration.service.AppOpenManager;

public final class AppOpenCallback implements AppOpenManager.CompletionListener {
    public final AdHostActivity activity;

    public AppOpenCallback(AdHostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdsComplete() {
        activity.onAdsDismissed();
    }
}
