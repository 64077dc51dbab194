/*
 * Drives two shared static counters and one shared flag from the GG interstitial callbacks.
 * AdManager.activityIndex steps once in each of h, e and a, before the splash activity held by the
 * SplashFinishListener is finished. AdManager.ggInterstitialIndex steps in b, right after the flag
 * AppOpenManager.isShowingAd is raised and c is called on the ad. g has no body.
 */
package app.ads;

import android.util.Log;

import com.quaronex.photoflak.AdsIntegration.service.AppOpenManager;
import com.quaronex.photoflak.AdsIntegration.service.SplashSingleInstance;
import com.greedygame.core.interstitial.general.GGInterstitialAd;

/**
 * b() shows the ad and moves on to the next GG unit. h(), e() and a() hide the loading dialog,
 * advance activityIndex and finish the splash activity.
 */
public class SplashGgInterstitialListener implements b7.a_2 {

    public final GGInterstitialAd ggAd;
    public final AdHostActivity activity;
    public final SplashSingleInstance.SplashAdListener splashActivity;

    public SplashGgInterstitialListener(GGInterstitialAd ggAd, AdHostActivity activity, SplashSingleInstance.SplashAdListener splashActivity) {
        this.ggAd = ggAd;
        this.activity = activity;
        this.splashActivity = splashActivity;
    }

    @Override
    public void g() {

    }

    @Override
    public void h() {
        // Clears the flag that b raises; a leaves it untouched.
        AppOpenManager.isShowingAd = false;
        Log.e("AdsUtility", "GG onAdShowFailed: ");
        AdHostActivity.hideLoadingDialog();
        // splashActivity must be a SplashFinishListener, or the cast below throws.
        AdManager.activityIndex = (AdManager.activityIndex + 1) % AdManager.adConfig.activityCount;
        ((SplashFinishListener) splashActivity).activity.finish();
    }

    @Override
    public void b() {
        // The flag is set before c(activity) runs.
        AppOpenManager.isShowingAd = true;
        ggAd.c(activity);
        // This modulo throws if the GG interstitial list is empty.
        AdManager.ggInterstitialIndex = (AdManager.ggInterstitialIndex + 1) % AdManager.adConfig.gg.interstitialAd.size();

    }

    @Override
    public void e() {
        AppOpenManager.isShowingAd = false;
        AdHostActivity.hideLoadingDialog();
        // The index steps round robin: with activityCount 3, an index of 2 becomes (2 + 1) % 3 =
        // 0, so the cycle starts again.
        AdManager.activityIndex = (AdManager.activityIndex + 1) % AdManager.adConfig.activityCount;
        ((SplashFinishListener) splashActivity).activity.finish();
    }

    @Override
    public void a(d7.a_2 adError) {
        Log.e("AdsUtility", "GG onAdLoadFailed: " + adError.name());
        AdHostActivity.hideLoadingDialog();
        AdManager.activityIndex = (AdManager.activityIndex + 1) % AdManager.adConfig.activityCount;
        ((SplashFinishListener) splashActivity).activity.finish();
    }

}
