/*
 * Same body as AdMobNativeAdListener: c() logs errors, and e() rotates the shared
 * adMobNativeIndex, wrapping at the list size.
 */
package app.ads;

import android.util.Log;

public class AdMobNativeLoadListener extends p3.c_2 {

    @Override
    public void c(p3.m_2 adError) {
        Log.e("AdsUtility", "onAdFailedToLoad: " + adError.toString());
    }

    @Override
    public void e() {
        AdManager.adMobNativeIndex = (AdManager.adMobNativeIndex + 1) % AdManager.adConfig.adMob.nativeAd.size();
    }

}
