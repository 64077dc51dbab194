package app.ads;

import com.quaronex.photoflak.AdsIntegration.service.AppOpenManager;

public class AppOpenContentCallback extends p3.l_2 {

    public final AppOpenManager manager;

    // Ad dismissed
    @Override
    public void a() {
        // The used ad is dropped first, so the manager holds no ad when onAdMobAdDismissed runs.
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.onAdMobAdDismissed();
    }

    @Override
    public void b(p3.a_2 error) {
    }

    // Ad shown
    @Override
    public void d() {
        AppOpenManager.isShowingAd = true;
    }

    public AppOpenContentCallback(AppOpenManager manager) {
        this.manager = manager;
    }
}
