/*
 * Runnable that sets isShowingAd, calls d() with the host activity on AdManager's shared
 * interstitialAd, then attaches a ReloadingAdCallback built from the activity and intent.
 * AdManager.interstitialAd must be set before run, or it throws NullPointerException.
 */
package app.ads;

import android.content.Intent;

import com.quaronex.photoflak.AdsIntegration.service.AppOpenManager;

public final class PrepareAdTask implements Runnable {
    public final AdHostActivity activity;
    public final Intent intent;

    @Override
    public final void run() {
        AppOpenManager.isShowingAd = true;
        AdManager.interstitialAd.d(activity);
        AdManager.interstitialAd.b(new ReloadingAdCallback(activity, intent));
    }

    public PrepareAdTask(AdHostActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }
}
