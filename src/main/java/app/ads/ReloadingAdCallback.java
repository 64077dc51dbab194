/*
 * In both a() and b(), clears the cached interstitial and the app-open flag, hides the loading
 * dialog and starts the intent. Only a() then schedules the next interstitial. activityIndex is
 * left unchanged.
 */
package app.ads;

import android.content.Intent;

import com.quaronex.photoflak.AdsIntegration.service.AppOpenManager;

public class ReloadingAdCallback extends p3.l_2 {
    public final AdHostActivity activity;
    public final Intent intent;

    public ReloadingAdCallback(AdHostActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void a() {
        AdManager.interstitialAd = null;
        AppOpenManager.isShowingAd = false;
        AdHostActivity.hideLoadingDialog();
        activity.startActivity(intent);
        // Restarts the delay clock, because scheduleInterstitialAd resets lastAdTime before
        // posting InitAdsTask.
        AdManager.scheduleInterstitialAd(activity.getApplicationContext());
    }

    @Override
    public void b(p3.a_2 adError) {
        AdManager.interstitialAd = null;
        AppOpenManager.isShowingAd = false;
        AdHostActivity.hideLoadingDialog();
        activity.startActivity(intent);
    }

    @Override
    public void d() {

    }

}
