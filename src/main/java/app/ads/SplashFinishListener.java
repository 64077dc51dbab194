/*
 * Holds the splash activity so that callbacks receiving this listener, such as
 * SplashGgInterstitialListener, can cast to it and finish that activity.
 */
package app.ads;

import android.app.Activity;

import com.quaronex.photoflak.AdsIntegration.service.SplashSingleInstance;

/**
 * Carries the splash activity that the splash interstitial's callbacks finish.
 */
public final class SplashFinishListener implements SplashSingleInstance.SplashAdListener {
    public final Activity activity;

    public SplashFinishListener(Activity activity) {
        this.activity = activity;
    }
}
