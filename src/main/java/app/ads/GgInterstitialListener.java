package app.ads;

import android.content.Intent;
import android.util.Log;

import com.quaronex.photoflak.AdsIntegration.service.AppOpenManager;
import com.greedygame.core.interstitial.general.GGInterstitialAd;

/**
 * Every end path (closed, load failure, show failure) hides the loading dialog, advances
 * activityIndex and starts the stored intent.
 */
public class GgInterstitialListener implements b7.a_2 {

    public final GGInterstitialAd ad;
    public final AdHostActivity activity;
    public final Intent intent;

    // Ad loaded: show it and move on to the next interstitial unit
    @Override
    public void b() {
        // The flag is raised before c() so it is already set while the ad is on screen.
        AppOpenManager.isShowingAd = true;
        ad.c(activity);
        // Wraps around, so index 2 of 3 units becomes 0. An empty list throws ArithmeticException.
        AdManager.ggInterstitialIndex = (AdManager.ggInterstitialIndex + 1) % AdManager.adConfig.gg.interstitialAd.size();
    }

    // Ad closed: continue to the target activity
    @Override
    public void e() {
        AppOpenManager.isShowingAd = false;
        AdHostActivity.hideLoadingDialog();
        // activityCount must be non-zero for this modulo.
        AdManager.activityIndex = (AdManager.activityIndex + 1) % AdManager.adConfig.activityCount;
        activity.startActivity(intent);
    }

    // Ad failed to load: continue to the target activity
    @Override
    public void a(d7.a_2 error) {
        Log.e("AdsUtility", "GG onAdLoadFailed: " + error.name());
        AdHostActivity.hideLoadingDialog();
        AdManager.activityIndex = (AdManager.activityIndex + 1) % AdManager.adConfig.activityCount;
        activity.startActivity(intent);
    }

    @Override
    public void g() {
    }

    // Ad failed to show: continue to the target activity
    @Override
    public void h() {
        Log.e("AdsUtility", "GG onAdShowFailed: ");
        AppOpenManager.isShowingAd = false;
        AdHostActivity.hideLoadingDialog();
        AdManager.activityIndex = (AdManager.activityIndex + 1) % AdManager.adConfig.activityCount;
        activity.startActivity(intent);
    }

    public GgInterstitialListener(GGInterstitialAd ad, AdHostActivity activity, Intent intent) {
        this.ad = ad;
        this.activity = activity;
        this.intent = intent;
    }
}
