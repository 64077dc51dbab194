/*
 * Base activity that wraps navigation and screen content with ads. openWithAds decides whether an
 * interstitial runs before startActivity, and showBannerAd and showNativeAd fill fixed containers.
 * onCreate registers a ConnectivityReceiver whose listener sets up the networks and runs the
 * first-open app-open ad once the remote config has arrived. Every decision reads and advances
 * static AdManager state (adConfig, the rotation indexes, the preloaded interstitials), so all
 * host activities share one rotation. ListFetchCallback must fill adConfig before onNetworkChecked
 * runs, and openWithAds depends on that config; subclasses react through the onAdsUnavailable and
 * onAdsDismissed hooks.
 */
package app.ads;

import static app.ads.AdManager.activityIndex;
import static app.ads.AdManager.adConfig;
import static app.ads.AdManager.adMobAppOpenIndex;
import static app.ads.AdManager.adMobBannerIndex;
import static app.ads.AdManager.adMobInterstitialIndex;
import static app.ads.AdManager.adNetwork;
import static app.ads.AdManager.alternativeAdIndex;
import static app.ads.AdManager.ggAppOpenIndex;
import static app.ads.AdManager.ggBannerIndex;
import static app.ads.AdManager.ggInterstitialAd;
import static app.ads.AdManager.ggInterstitialIndex;
import static app.ads.AdManager.interstitialAd;
import static app.ads.AdManager.isAdDelayElapsed;
import static app.ads.AdManager.isAdMobFirstOpen;
import static app.ads.AdManager.loadAdMobInterstitial;
import static app.ads.AdManager.loadGgInterstitial;
import static app.ads.AdManager.loadNativeAdFixedHeight;
import static app.ads.AdManager.loadNativeAdWithHeight;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.quaronex.photoflak.AdsIntegration.service.AppOpenManager;
import com.quaronex.photoflak.R;
import com.greedygame.core.AppConfig;
import com.greedygame.core.GreedyGameAds;
import com.greedygame.core.adview.general.GGAdview;
import com.greedygame.core.interstitial.general.GGInterstitialAd;

import java.util.Objects;

public class AdHostActivity extends AppCompatActivity {
    /**
     * Static so the static show and hide helpers can reach it; one loading dialog is shared by all
     * host activities, and each createLoadingDialog call replaces it.
     */
    public static Dialog progressDialog;
    /**
     * Kept so onDestroy can unregister the same receiver that onCreate registered.
     */
    public BroadcastReceiver connectivityReceiver;

    /**
     * Chooses among three modes. Delay mode (allowAdDelay with adDelay above 0) uses an already
     * loaded interstitial behind a one-second loader. Loader mode (displayLoader) requests a fresh
     * interstitial while the dialog is shown. Otherwise an already loaded interstitial is used at
     * once. Outside delay mode an ad is tried only when activityIndex is 0; paths that try an ad
     * hand the intent to a listener or task instead of starting it here.
     */
    public void openWithAds(Intent intent) {
        if (adConfig.allowAdDelay && adConfig.adDelay > 0) {
            if (!adConfig.displayAdsOrder.isEmpty()) {
                createLoadingDialog();
                // With alternativeAds on, alternativeAdIndex walks displayAdsOrder; otherwise the
                // first entry is always used. For an order of GG then Admob, calls go GG, Admob,
                // GG as the index steps 0, 1, 0.
                switch (adConfig.displayAdsOrder.get(adConfig.alternativeAds ? alternativeAdIndex : 0)) {
                    case "GG":
                        if (adConfig.gg.interstitialAd.isEmpty()) {
                            startActivity(intent);
                            break;
                        }
                        // When ggInterstitialAd is null, its a() check fails, or isAdDelayElapsed
                        // is false, navigation happens at once with no ad.
                        if (ggInterstitialAd == null || !ggInterstitialAd.a() || !isAdDelayElapsed()) {
                            startActivity(intent);
                        } else {
                            showLoadingDialog();
                            final Handler handler = new Handler(getMainLooper());
                            // The loader stays on screen for 1000 ms before ShowAdTask takes over
                            // the activity and the intent.
                            handler.postDelayed(new ShowAdTask(this, intent), 1000);
                        }
                        break;
                    case "Admob":
                        if (adConfig.adMob.interstitialAd.isEmpty()) {
                            startActivity(intent);
                            // With no Admob unit configured the shared preloaded ad is dropped, so
                            // later calls see null and navigate directly.
                            interstitialAd = null;
                            break;
                        }
                        if (interstitialAd == null || !isAdDelayElapsed()) {
                            startActivity(intent);
                        } else {
                            showLoadingDialog();
                            final Handler handler = new Handler(getMainLooper());
                            handler.postDelayed(new PrepareAdTask(this, intent), 1000);
                        }
                        break;
                    default:
                        startActivity(intent);
                        // Unknown network names return before the rotation step below, so
                        // alternativeAdIndex stays on that entry.
                        return;
                }

                alternativeAdIndex = (alternativeAdIndex + 1) % adConfig.displayAdsOrder.size();

                return;
            } else {
                startActivity(intent);
                return;
            }
        }

        // activityIndex 0 marks the navigation that gets an ad; the other values only count up at
        // the end of the method.
        if (activityIndex == 0) {
            if (adConfig.displayAdsOrder.isEmpty()) {
                startActivity(intent);
                return;
            } else {
                String adNetwork = adConfig.displayAdsOrder.get(adConfig.alternativeAds ? alternativeAdIndex : 0);

                // In loader mode a new interstitial is requested for this navigation while the
                // dialog covers the screen.
                if (adConfig.displayLoader) {
                    createLoadingDialog();
                    switch (adNetwork) {
                        case "GG":
                            if (adConfig.gg.interstitialAd.isEmpty()) {
                                startActivity(intent);
                            } else {
                                showLoadingDialog();
                                GGInterstitialAd ad = new GGInterstitialAd(this, adConfig.gg.interstitialAd.get(ggInterstitialIndex));
                                // The listener receives the ad, this activity and the intent, so
                                // navigation continues from the ad callbacks rather than from this
                                // method.
                                ad.b(new GgInterstitialListener(ad, this, intent));
                                ad.e.d();
                            }
                            // The rotation advances as soon as the request is made, before any ad
                            // result, and the return skips the activityIndex step at the end.
                            alternativeAdIndex = (alternativeAdIndex + 1) % adConfig.displayAdsOrder.size();
                            return;
                        case "Admob":
                            if (adConfig.adMob.interstitialAd.isEmpty()) {
                                startActivity(intent);
                            } else {
                                showLoadingDialog();
                                p3.f_2.a_2 adRequestBuilder = new p3.f_2.a_2();
                                p3.f_2 adRequest = new p3.f_2(adRequestBuilder);
                                // An empty request is built and the unit at adMobInterstitialIndex
                                // is loaded; InterstitialLaunchCallback holds the intent to start
                                // later.
                                y3.a_2.a(this, adConfig.adMob.interstitialAd.get(adMobInterstitialIndex), adRequest, new InterstitialLaunchCallback(this, intent));
                            }

                            alternativeAdIndex = (alternativeAdIndex + 1) % adConfig.displayAdsOrder.size();
                            return;
                        default:
                            // Other network names leave the switch and reach the counting step and
                            // a plain startActivity.
                            hideLoadingDialog();
                    }
                } else {
                    // This switch has no default, so any other network name also falls through to
                    // the counting step below.
                    switch (adNetwork) {
                        case "GG":
                            if (adConfig.gg.interstitialAd.isEmpty() || ggInterstitialAd == null || !ggInterstitialAd.a()) {
                                startActivity(intent);
                            } else {
                                // ActivityLaunchListener receives the intent before
                                // AppOpenManager.isShowingAd is raised and the ad is handed this
                                // activity; ggInterstitialIndex then moves to the next unit, so
                                // with 3 units index 2 becomes 0.
                                ggInterstitialAd.b(new ActivityLaunchListener(this, intent));
                                AppOpenManager.isShowingAd = true;
                                ggInterstitialAd.c(this);
                                ggInterstitialIndex = (ggInterstitialIndex + 1) % adConfig.gg.interstitialAd.size();
                            }

                            alternativeAdIndex = (alternativeAdIndex + 1) % adConfig.displayAdsOrder.size();
                            return;
                        case "Admob":
                            if (adConfig.adMob.interstitialAd.isEmpty()) {
                                startActivity(intent);
                                interstitialAd = null;
                            } else {
                                // A null preloaded ad just navigates; otherwise the shared flag is
                                // raised, the ad is handed this activity, adMobInterstitialIndex
                                // moves to the next unit (wrapping at the list size), and
                                // ActivityLaunchAdCallback receives the intent.
                                if (interstitialAd != null) {
                                    AppOpenManager.isShowingAd = true;
                                    interstitialAd.d(this);
                                    adMobInterstitialIndex = (adMobInterstitialIndex + 1) % adConfig.adMob.interstitialAd.size();
                                    interstitialAd.b(new ActivityLaunchAdCallback(this, intent));
                                } else {
                                    startActivity(intent);
                                }
                            }

                            alternativeAdIndex = (alternativeAdIndex + 1) % adConfig.displayAdsOrder.size();
                            return;
                    }
                }
            }
        }

        // activityIndex cycles from 0 to activityCount minus 1, so an ad is tried on one
        // navigation in activityCount. ListFetchCallback stores the server count plus one: a
        // server value of 2 becomes 3, the index runs 0, 1, 2, and an ad is tried every third
        // call. A successful fetch sets the count to at least 1, so the modulus is never 0 after
        // it.
        activityIndex = (activityIndex + 1) % adConfig.activityCount;
        startActivity(intent);
    }

    /**
     * Hook for subclasses, called through the connectivity listener when the network is gone or
     * the config fetch fails.
     */
    public void onAdsUnavailable() {}

    /**
     * Hook for subclasses, called when the first-open app-open sequence completes or when no
     * first-open ad is due.
     */
    public void onAdsDismissed() {}

    public void showNativeAd() {
        // forcedNative 1 picks the fixed-height loader and any other value the height-taking one;
        // both need a native_ad_container view in the current layout.
        if (adConfig.forcedNative == 1) {
            loadNativeAdFixedHeight(this, findViewById(R.id.native_ad_container));
        } else {
            loadNativeAdWithHeight(this, findViewById(R.id.native_ad_container));
        }
    }

    public void showBannerAd() {
        ViewGroup adContainer = findViewById(R.id.adview);
        // adNetwork holds whichever of Admob and GG comes first in displayAdsOrder. An Admob
        // choice with an empty banner list shows nothing and does not fall back to GG.
        if (adNetwork.contains("Admob")) {
            if (!adConfig.adMob.bannerAd.isEmpty()) {
                p3.k_2 adView = new p3.i_2(this);
                adView.setAdUnitId(adConfig.adMob.bannerAd.get(adMobBannerIndex));

                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);
                float density = outMetrics.density;
                float adWidthPixels = outMetrics.widthPixels;
                // Screen width in pixels divided by density gives the width in dp: 1080 px at
                // density 2.75 gives 392 after truncation.
                int adWidth = (int) (adWidthPixels / density);
                adView.setAdSize(p3.g_2.a(this, adWidth));

                p3.f_2.a_2 adRequestBuilder = new p3.f_2.a_2();
                p3.f_2 adRequest = new p3.f_2(adRequestBuilder);
                // The request starts before the view is attached and before AdMobBannerListener is
                // set.
                adView.a(adRequest);
                adContainer.addView(adView);
                adView.setAdListener(new AdMobBannerListener());

                return;
            }
        } else {
            if (adNetwork.contains("GG")) {
                if (!adConfig.gg.bannerAd.isEmpty()) {
                    GGAdview ggAdView = new GGAdview(this);
                    ggAdView.setUnitId(adConfig.gg.bannerAd.get(ggBannerIndex));
                    // The GG banner height is capped by the _50sdp dimension, converted to pixels.
                    ggAdView.setAdsMaxHeight(getResources().getDimensionPixelSize(R.dimen._50sdp));
                    ggAdView.k(new GgBannerListener());

                    adContainer.addView(ggAdView);
                }
            }
        }
    }

    @Override
    public void startActivity(Intent intent) {
        // A null intent is ignored instead of reaching the framework, so every path in openWithAds
        // may call this without its own null check.
        if (intent != null) {
            super.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each host activity builds its own receiver; onNetworkChecked is called once
        // ListFetchCallback or ProceedCallback decides the config is ready.
        connectivityReceiver = new ConnectivityReceiver(new ConnectivityReceiver.ConnectivityListener() {
            @Override
            public void onNetworkChecked() {
                if (adConfig.displayAdsOrder.contains("GG")) {
                    // The first GG app id is used, or an empty string when the list is empty.
                    String appId = !adConfig.gg.appIds.isEmpty() ? adConfig.gg.appIds.get(0) : "";

                    AppConfig config = new AppConfig.Builder(AdHostActivity.this)
                            .withAppId(appId)
                            .build();

                    GreedyGameAds.a.initWith(config, null);
                }

                boolean admobAppOpen = adConfig.displayAdsOrder.contains("Admob") && !adConfig.adMob.appOpenId.isEmpty();
                boolean ggAppOpen = adConfig.displayAdsOrder.contains("GG") && !adConfig.gg.appOpenId.isEmpty();

                // After the first open, an app-open ad is fetched in advance when either network
                // in the order has an app-open unit.
                if ((admobAppOpen || ggAppOpen) && !isAdMobFirstOpen()) {
                    AppOpenManager appOpenManager = AppOpenManager.instance;
                    Objects.requireNonNull(appOpenManager);
                    if (AppOpenManager.instance != null) {
                        appOpenManager.fetchAd();
                    }
                }

                // Resetting the counter makes the next openWithAds call try an ad.
                activityIndex = 0;

                // On first open the app-open ad for the selected network is loaded now; with no
                // unit configured the callback completes at once, which ends in onAdsDismissed. A
                // network name other than GG or Admob triggers neither.
                if (isAdMobFirstOpen()) {
                    AppOpenManager appOpenManager = AppOpenManager.instance;
                    AppOpenCallback appOpenCallback = new AppOpenCallback(AdHostActivity.this);
                    String network = adConfig.displayAdsOrder.get(adConfig.alternativeAds ? alternativeAdIndex : 0);
                    if (network.equals("GG")) {
                        if (adConfig.gg.appOpenId.isEmpty()) {
                            appOpenCallback.onAdsComplete();
                        } else {
                            // AppOpenLoadCallback gets the manager and the completion callback
                            // before the unit at ggAppOpenIndex is passed in.
                            AppOpenLoadCallback ggListener = new AppOpenLoadCallback(appOpenManager, appOpenCallback);
                            y6.i_2 ggAppOpenAd = z6.c_2.a;
                            ggAppOpenAd.f(ggListener);
                            String unitId = adConfig.gg.appOpenId.get(ggAppOpenIndex);
                            ggAppOpenAd.b(unitId);
                        }
                    } else if (network.equals("Admob")) {
                        if (adConfig.adMob.appOpenId.isEmpty()) {
                            appOpenCallback.onAdsComplete();
                        } else {
                            AppOpenLoadListener loadCallback = new AppOpenLoadListener(appOpenManager, appOpenCallback);
                            p3.f_2.a_2 adRequestBuilder = new p3.f_2.a_2();
                            p3.f_2 adRequest = new p3.f_2(adRequestBuilder);
                            // Loaded with the manager's context rather than this activity, using
                            // the unit at adMobAppOpenIndex.
                            r3.a_2.a(appOpenManager.context, adConfig.adMob.appOpenId.get(adMobAppOpenIndex), adRequest, 1, loadCallback);
                        }
                    }
                } else {
                    onAdsDismissed();
                }
            }

            @Override
            public void onAdsUnavailable() {
                AdHostActivity.this.onAdsUnavailable();
            }
        });

        // CONNECTIVITY_ACTION is a sticky broadcast, so registering delivers the current state and
        // starts the config fetch right away.
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // Without the loader, openWithAds uses preloaded interstitials, so loading starts here.
        if (!adConfig.displayLoader) {
            loadAdMobInterstitial(this);
            loadGgInterstitial(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate.
        unregisterReceiver(connectivityReceiver);
        // The shared dialog is cleared only when this activity owns it, so a dialog created by a
        // newer activity survives.
        if (progressDialog != null && progressDialog.getOwnerActivity() == this) {
            hideLoadingDialog();
            progressDialog = null;
        }
    }

    public final void createLoadingDialog() {
        // Replaces any previous shared dialog; the user cannot cancel it, and the transparent
        // window background leaves only the ad_loading layout visible.
        progressDialog = new Dialog(this);
        progressDialog.setOwnerActivity(this);
        progressDialog.setContentView(R.layout.ad_loading);
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public static void showLoadingDialog() {
        // Does nothing when no dialog exists or it is already showing.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public static void hideLoadingDialog() {
        // Does nothing when no dialog exists or it is not showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

}
