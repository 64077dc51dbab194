/*
 * a() logs the error, finishes the splash activity and clears the cache. b() registers a
 * SplashFinishCallback, raises the app-open flag, shows the ad over activity and advances the
 * AdMob interstitial rotation.
 */
package app.ads;

import android.util.Log;

import com.quaronex.photoflak.AdsIntegration.service.AppOpenManager;
import com.quaronex.photoflak.AdsIntegration.service.SplashSingleInstance;

public class SplashInterstitialCallback extends y3.b_2 {

    /**
     * Must be a SplashFinishListener at runtime, because a() and SplashFinishCallback both cast
     * it.
     */
    public final SplashSingleInstance.SplashAdListener splashActivity;
    public final AdHostActivity activity;

    public SplashInterstitialCallback(SplashSingleInstance.SplashAdListener splashActivity, AdHostActivity activity) {
        this.splashActivity = splashActivity;
        this.activity = activity;
    }

    @Override
    public void a(p3.m_2 loadAdError) {
        Log.i("AdsUtility", loadAdError.b);
        ((SplashFinishListener) splashActivity).activity.finish();
        AdManager.interstitialAd = null;
    }

    @Override
    public void b(Object interstitialAd) {
        y3.a_2 intAdAdmob = (y3.a_2) interstitialAd;
        // Finishing is left to SplashFinishCallback, which also lowers isShowingAd again.
        intAdAdmob.b(new SplashFinishCallback(this));
        AppOpenManager.isShowingAd = true;
        intAdAdmob.d(activity);
        AdManager.adMobInterstitialIndex = (AdManager.adMobInterstitialIndex + 1) % AdManager.adConfig.adMob.interstitialAd.size();

    }

}
