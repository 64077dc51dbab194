/*
 * Runnable that attaches a ReloadingLaunchListener for the activity and intent to AdManager's
 * shared ggInterstitialAd, sets isShowingAd, calls c() with the activity and advances
 * ggInterstitialIndex.
 */
package app.ads;

import android.content.Intent;

import com.quaronex.photoflak.AdsIntegration.service.AppOpenManager;

public final class ShowAdTask implements Runnable {
    public final AdHostActivity activity;
    public final Intent intent;

    @Override
    public final void run() {
        // The listener is attached before c() runs, so it is in place for that call.
        AdManager.ggInterstitialAd.b(new ReloadingLaunchListener(activity, intent));
        AppOpenManager.isShowingAd = true;
        AdManager.ggInterstitialAd.c(activity);
        // With three ids, index 2 wraps to 0; an empty list throws ArithmeticException.
        AdManager.ggInterstitialIndex = (AdManager.ggInterstitialIndex + 1) % AdManager.adConfig.gg.interstitialAd.size();
    }

    public ShowAdTask(AdHostActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }
}
