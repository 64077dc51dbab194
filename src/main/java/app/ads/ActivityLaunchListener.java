/*
 * Lets a host activity go on to its next screen through the b7.a_2 listener type, changing the
 * static AppOpenManager flag and AdManager counter. g() and b() are empty. Unlike
 * ActivityLaunchAdCallback, it never clears AdManager.interstitialAd.
 */
package app.ads;

import android.content.Intent;

import com.quaronex.photoflak.AdsIntegration.service.AppOpenManager;

/**
 * In h(), e() and a(), clears AppOpenManager.isShowingAd, advances activityIndex and starts
 * the intent.
 */
public class ActivityLaunchListener implements b7.a_2 {
    /**
     * Both fields are set once in the constructor and used only to start the intent.
     */
    public final AdHostActivity activity;
    public final Intent intent;

    public ActivityLaunchListener(AdHostActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void g() {

    }

    @Override
    public void h() {
        AppOpenManager.isShowingAd = false;
        // Keeps the index in 0..activityCount-1, so 4 of 5 wraps to 0. activityCount must be
        // nonzero, or the modulo throws.
        AdManager.activityIndex = (AdManager.activityIndex + 1) % AdManager.adConfig.activityCount;
        activity.startActivity(intent);
    }

    @Override
    public void b() {
    }

    @Override
    public void e() {
        AppOpenManager.isShowingAd = false;
        AdManager.activityIndex = (AdManager.activityIndex + 1) % AdManager.adConfig.activityCount;
        activity.startActivity(intent);
    }

    @Override
    public void a(d7.a_2 adError) {
        AppOpenManager.isShowingAd = false;
        AdManager.activityIndex = (AdManager.activityIndex + 1) % AdManager.adConfig.activityCount;
        activity.startActivity(intent);
    }
}
