/*
 * Ends the splash screen after its interstitial: a() and b() clear the app-open flag and finish
 * the activity reached through the owner.
 */
package app.ads;

import com.quaronex.photoflak.AdsIntegration.service.AppOpenManager;

public class SplashFinishCallback extends p3.l_2 {

    /**
     * owner.splashActivity must be a SplashFinishListener, or both casts throw ClassCastException.
     */
    public final SplashInterstitialCallback owner;

    public SplashFinishCallback(SplashInterstitialCallback owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        AppOpenManager.isShowingAd = false;
        ((SplashFinishListener) owner.splashActivity).activity.finish();
    }

    @Override
    public void b(p3.a_2 adError) {
        AppOpenManager.isShowingAd = false;
        ((SplashFinishListener) owner.splashActivity).activity.finish();
    }

}
