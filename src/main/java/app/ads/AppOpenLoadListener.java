/*
 * Receives a load result for AppOpenManager. On failure it logs and completes the AppOpenCallback
 * flow. On success it stores the ad on the manager, attaches an AppOpenShowCallback that reads
 * this listener's fields, and shows the ad on the current activity.
 */
package app.ads;

import android.util.Log;

import com.quaronex.photoflak.AdsIntegration.service.AppOpenManager;

public class AppOpenLoadListener extends r3.a_2.a_3 {
    public final AppOpenManager.ShowAdListener callback;
    public final AppOpenManager manager;

    public AppOpenLoadListener(AppOpenManager appOpenManager, AppOpenManager.ShowAdListener callback) {
        this.manager = appOpenManager;
        this.callback = callback;
    }

    // Ad failed to load
    @Override
    public void a(p3.m_2 error) {
        Log.e("AppOpenManager", "onAdFailedToLoad: " + error.b);
        ((AppOpenCallback) this.callback).onAdsComplete();
    }

    // Ad loaded: keep it, show it and move on to the next app open unit
    @Override
    public void b(Object obj) {
        this.manager.appOpenAd = (r3.a_2) obj;
        this.manager.appOpenAd.b(new AppOpenShowCallback(this));
        this.manager.appOpenAd.c(this.manager.currentActivity);
        // Wraps the index the same way, so an empty adMob.appOpenId list throws
        // ArithmeticException.
        AdManager.adMobAppOpenIndex = (AdManager.adMobAppOpenIndex + 1) % AdManager.adConfig.adMob.appOpenId.size();
    }
}
