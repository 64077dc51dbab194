/*
 * Mirrors ReloadingAdCallback for the b7.a_2 listener type. h(), e() and a() each hide the loading
 * dialog and start the intent, and h() and e() also clear isShowingAd. Only e() reschedules.
 */
package app.ads;

import android.content.Intent;

import com.quaronex.photoflak.AdsIntegration.service.AppOpenManager;

public class ReloadingLaunchListener implements b7.a_2 {
    public final AdHostActivity activity;
    public final Intent intent;

    public ReloadingLaunchListener(AdHostActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void g() {

    }

    @Override
    public void h() {
        AppOpenManager.isShowingAd = false;
        AdHostActivity.hideLoadingDialog();
        activity.startActivity(intent);
    }

    @Override
    public void b() {
    }

    @Override
    public void e() {
        AppOpenManager.isShowingAd = false;
        AdHostActivity.hideLoadingDialog();
        activity.startActivity(intent);
        // Neither AdManager.interstitialAd nor activityIndex is changed anywhere in this class.
        AdManager.scheduleInterstitialAd(activity.getApplicationContext());
    }

    @Override
    public void a(d7.a_2 adError) {
        // Unlike h() and e(), this leaves AppOpenManager.isShowingAd unchanged.
        AdHostActivity.hideLoadingDialog();
        activity.startActivity(intent);
    }

}
