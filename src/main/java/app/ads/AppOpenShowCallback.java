/*
 * Handles callbacks for an ad loaded by AppOpenLoadListener, reaching the manager and the
 * AppOpenCallback through that loader's fields. a() clears the stored ad and the isShowingAd flag,
 * notifies the manager, then dismisses the host activity's ads; b() logs and dismisses; d() sets
 * the flag.
 */
package app.ads;

import android.util.Log;

import com.quaronex.photoflak.AdsIntegration.service.AppOpenManager;

public class AppOpenShowCallback extends p3.l_2 {

    public final AppOpenLoadListener loader;

    // Ad dismissed
    @Override
    public void a() {
        AppOpenManager manager = loader.manager;
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.onAdMobAdDismissed();
        ((AppOpenCallback) loader.callback).activity.onAdsDismissed();
    }

    // Ad failed to show
    @Override
    public void b(p3.a_2 error) {
        Log.e("AppOpenManager", "onAdFailedToShowFullScreenContent: " + error.b);
        ((AppOpenCallback) loader.callback).activity.onAdsDismissed();
    }

    // Ad shown
    @Override
    public void d() {
        AppOpenManager.isShowingAd = true;
    }

    public AppOpenShowCallback(AppOpenLoadListener loader) {
        this.loader = loader;
    }
}
