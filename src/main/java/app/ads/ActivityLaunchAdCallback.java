/*
 * Holds an activity and an intent. a() and b() each clear the AppOpenManager showing flag, advance
 * the shared activity counter, drop the cached interstitial and start the intent, while d() is
 * left empty.
 */
package app.ads;

import android.content.Intent;

import com.quaronex.photoflak.AdsIntegration.service.AppOpenManager;

public class ActivityLaunchAdCallback extends p3.l_2 {
    public final AdHostActivity activity;
    public final Intent intent;

    public ActivityLaunchAdCallback(AdHostActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void a() {
        AppOpenManager.isShowingAd = false;
        // Wraps at activityCount, so 2 of 3 becomes 0. A count of zero throws ArithmeticException.
        AdManager.activityIndex = (AdManager.activityIndex + 1) % AdManager.adConfig.activityCount;
        AdManager.interstitialAd = null;
        activity.startActivity(intent);
    }

    @Override
    public void b(p3.a_2 adError) {
        AppOpenManager.isShowingAd = false;
        AdManager.activityIndex = (AdManager.activityIndex + 1) % AdManager.adConfig.activityCount;
        activity.startActivity(intent);
        AdManager.interstitialAd = null;
    }

    @Override
    public void d() {
    }

}
