/*
 * Base class for the ad tests. It restores the static AdManager, AppOpenManager and AdHostActivity
 * state after each test, so one test's config, cached ads, rotation indexes or dialog cannot leak
 * into the next. Subclasses call config to install a two-network set-up and awaitStarted to wait
 * for a screen change that depends on background work.
 */
package com.quaronex.photoflak.ads;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import app.ads.AdHostActivity;
import app.ads.AdManager;

import com.quaronex.photoflak.AdsIntegration.service.AppOpenManager;
import com.quaronex.photoflak.AdsIntegration.service.api.ListModel;

import java.util.Arrays;

import org.junit.After;

/** Ad state is static: every ads test starts and ends with the default (empty) config. */
public abstract class AdsTestBase {

    @After
    public void resetAdState() {
        // A fresh ListModel has an empty order and empty unit lists, so no network is chosen until
        // a test installs a config.
        AdManager.adConfig = new ListModel();
        AdManager.adNetwork = "";
        AdManager.adsEnabled = true;
        AdManager.interstitialAd = null;
        AdManager.ggInterstitialAd = null;
        // A new LiveData drops the observers and values left by the last test's activities.
        AdManager.localAdsLiveData = new MutableLiveData<>();
        AdManager.lastAdTime = 0;
        AdManager.activityIndex = AdManager.alternativeAdIndex = 0;
        // Every rotation index goes back to 0, so each test starts on the first unit id, for
        // example admob-i1 or gg-i1.
        AdManager.adMobBannerIndex = AdManager.adMobInterstitialIndex = AdManager.adMobNativeIndex = AdManager.adMobAppOpenIndex = 0;
        AdManager.ggBannerIndex = AdManager.ggInterstitialIndex = AdManager.ggNativeIndex = AdManager.ggAppOpenIndex = 0;
        AppOpenManager.isShowingAd = false;
        // Cleared so that a later test does not assert on a dialog from an earlier activity.
        AdHostActivity.progressDialog = null;
    }

    /** A config with both networks in the given order, two units of each kind. */
    static ListModel config(String network, String network2) {
        ListModel config = new ListModel();
        config.displayAdsOrder.addAll(Arrays.asList(network, network2));
        // With alternativeAds on, the splash picks its network through alternativeAdIndex instead
        // of always the first entry.
        config.alternativeAds = true;
        config.activityCount = 2;
        // Two units per kind, so a test can see a rotation index move from 0 to 1 after one use.
        config.adMob.interstitialAd.addAll(Arrays.asList("admob-i1", "admob-i2"));
        config.adMob.nativeAd.addAll(Arrays.asList("admob-n1", "admob-n2"));
        config.gg.interstitialAd.addAll(Arrays.asList("gg-i1", "gg-i2"));
        config.gg.nativeAd.addAll(Arrays.asList("gg-n1", "gg-n2"));
        AdManager.adConfig = config;
        AdManager.adNetwork = network;
        return config;
    }

    /** Runs the main looper until the activity starts another one (Retrofit answers from its own thread). */
    static Intent awaitStarted(Activity activity) throws InterruptedException {
        // 500 steps of 10 ms, so at most five seconds.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(activity).getNextStartedActivity();
            // Idling again on each step matters, because a background thread may post its answer
            // after an earlier idle has finished.
            if (started != null) return started;
            Thread.sleep(10);
        }
        // fail throws AssertionError, so the null return is never reached.
        fail("no activity started");
        return null;
    }
}
