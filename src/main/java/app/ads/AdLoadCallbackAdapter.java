/*
 * Stores a loaded interstitial in AdManager.interstitialAd, or logs and nulls it on error, then
 * signals completion through the callback in both cases.
 */
package app.ads;

import android.util.Log;

public class AdLoadCallbackAdapter extends y3.b_2 {
    /**
     * Must be a ProceedCallback at runtime, because both overrides cast it before calling
     * onAdsComplete.
     */
    public final AdManager.AdCallback callback;

    public AdLoadCallbackAdapter(AdManager.AdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(p3.m_2 loadAdError) {
        Log.i("AdsUtility", loadAdError.b);
        AdManager.interstitialAd = null;
        ((ProceedCallback) callback).onAdsComplete();
    }

    @Override
    public void b(Object interstitialAd) {
        AdManager.interstitialAd = (y3.a_2) interstitialAd;
        ((ProceedCallback) callback).onAdsComplete();
    }
}
