/*
 * Completes the launch that InterstitialLaunchCallback deferred. a() and b() each clear the
 * app-open flag, hide the loading dialog, advance activityIndex and start the owner's intent from
 * the owner's activity. d() is empty.
 */
package app.ads;

import com.quaronex.photoflak.AdsIntegration.service.AppOpenManager;

public class ReturnToActivityCallback extends p3.l_2 {
    public final InterstitialLaunchCallback owner;

    public ReturnToActivityCallback(InterstitialLaunchCallback owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        AppOpenManager.isShowingAd = false;
        AdHostActivity.hideLoadingDialog();
        // Wraps at activityCount, so 4 of 5 becomes 0. The count must be nonzero.
        AdManager.activityIndex = (AdManager.activityIndex + 1) % AdManager.adConfig.activityCount;
        owner.activity.startActivity(owner.intent);
    }

    @Override
    public void b(p3.a_2 adError) {
        AppOpenManager.isShowingAd = false;
        AdHostActivity.hideLoadingDialog();
        AdManager.activityIndex = (AdManager.activityIndex + 1) % AdManager.adConfig.activityCount;
        owner.activity.startActivity(owner.intent);
    }

    @Override
    public void d() {
    }

}
