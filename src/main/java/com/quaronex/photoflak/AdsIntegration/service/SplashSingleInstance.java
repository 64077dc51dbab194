/*
 * Picks the network for the interstitial that closes the splash from the configured order and
 * starts that network's load. The listener and the host activity go to a callback object, which
 * carries the flow on from there. With no usable network, the host activity finishes at once.
 */
package com.quaronex.photoflak.AdsIntegration.service;

import static app.ads.AdManager.adConfig;
import static app.ads.AdManager.adMobInterstitialIndex;
import static app.ads.AdManager.alternativeAdIndex;
import static app.ads.AdManager.ggInterstitialIndex;

import com.greedygame.core.interstitial.general.GGInterstitialAd;

import app.ads.AdHostActivity;
import app.ads.SplashGgInterstitialListener;
import app.ads.SplashInterstitialCallback;

/**
 * The interstitial that closes the splash when no app-open ad ran at start: the splash finishes
 * once the ad is done.
 */
public class SplashSingleInstance {

    public static void showSplashAd(AdHostActivity activity, SplashAdListener listener) {
        // With alternativeAds set, the entry is taken at alternativeAdIndex; otherwise the first
        // entry is used. An empty order gives an empty name that matches no branch, so the splash
        // just finishes.
        String network = adConfig.displayAdsOrder.isEmpty() ? "" : adConfig.displayAdsOrder.get(adConfig.alternativeAds ? alternativeAdIndex : 0);
        if (network.equals("Admob") && !adConfig.adMob.interstitialAd.isEmpty()) {
            p3.f_2 adRequest = new p3.f_2(new p3.f_2.a_2());
            // Each branch also needs at least one unit id, picked by that network's rotation
            // index, which must be in range.
            y3.a_2.a(activity, adConfig.adMob.interstitialAd.get(adMobInterstitialIndex), adRequest, new SplashInterstitialCallback(listener, activity));
        } else if (network.equals("GG") && !adConfig.gg.interstitialAd.isEmpty()) {
            GGInterstitialAd ad = new GGInterstitialAd(activity, adConfig.gg.interstitialAd.get(ggInterstitialIndex));
            ad.b(new SplashGgInterstitialListener(ad, activity, listener));
            ad.e.d();
        } else {
            activity.finish();
        }
    }

    public interface Listener {
    }

    public interface SplashAdListener {
    }
}
