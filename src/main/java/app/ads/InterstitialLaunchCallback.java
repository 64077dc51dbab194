/*
 * Handles an AdMob interstitial load before a screen change. On a(), it logs, hides the loading
 * dialog, advances activityIndex and starts the intent immediately. On b(), it shows the loaded ad
 * over the activity and hands the launch to a ReturnToActivityCallback built from this object.
 */
package app.ads;

import android.content.Intent;
import android.util.Log;

import com.quaronex.photoflak.AdsIntegration.service.AppOpenManager;

public class InterstitialLaunchCallback extends y3.b_2 {
    public final AdHostActivity activity;
    public final Intent intent;

    public InterstitialLaunchCallback(AdHostActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void a(p3.m_2 loadAdError) {
        Log.i("AdsUtility", loadAdError.b);
        AdHostActivity.hideLoadingDialog();
        AdManager.activityIndex = (AdManager.activityIndex + 1) % AdManager.adConfig.activityCount;
        activity.startActivity(intent);
    }

    @Override
    public void b(Object interstitialAd) {
        // The loaded ad is used directly and is never stored in AdManager.interstitialAd.
        y3.a_2 intAdAdmob = (y3.a_2) interstitialAd;
        intAdAdmob.d(activity);
        AppOpenManager.isShowingAd = true;
        // Rotates to the next interstitial unit id once one is shown. The list must be nonempty.
        AdManager.adMobInterstitialIndex = (AdManager.adMobInterstitialIndex + 1) % AdManager.adConfig.adMob.interstitialAd.size();
        // The callback later reads this object's public activity and intent fields to start the
        // launch.
        intAdAdmob.b(new ReturnToActivityCallback(this));
    }

}
