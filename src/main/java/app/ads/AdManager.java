/*
 * Keeps the package's ad state in static fields with no locking. These hold the fetched
 * configuration, the cached interstitials, and round-robin indexes into each network's unit-id
 * lists, which the listener classes advance after loads or shows. The loaders read those indexes
 * to pick unit ids, fill the interstitial caches, and build native ads into a container sized
 * either by a screen-height percentage or by a fixed dimension. adNetwork selects the native
 * branch. scheduleInterstitialAd and isAdDelayElapsed both measure from lastAdTime.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quaronex.photoflak.AdsIntegration.service.api.ListModel;
import com.quaronex.photoflak.AdsIntegration.service.api.LocalAdModel;
import com.quaronex.photoflak.R;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.greedygame.core.adview.general.GGAdview;
import com.greedygame.core.interstitial.general.GGInterstitialAd;

import java.util.List;
import java.util.Objects;

import r4.aq;
import r4.br;
import r4.bu;
import r4.cu;
import r4.dr;
import r4.ot;
import r4.pt;
import r4.px;
import r4.rp;
import r4.ru;
import r4.t50;
import r4.uq;
import r4.ur;
import r4.x80;

@SuppressLint("InflateParams")
public class AdManager {

    /**
     * Starts as an empty ListModel. The loaders and checks read unit-id lists, delays and flags
     * from it.
     */
    public static ListModel adConfig = new ListModel();
    /**
     * Null means no AdMob interstitial is cached. loadAdMobInterstitial checks this before
     * requesting, and the callbacks reset it after a show.
     */
    public static y3.a_2 interstitialAd;
    public static GGInterstitialAd ggInterstitialAd;
    public static LiveData<List<LocalAdModel>> localAdsLiveData = new MutableLiveData<>();
    /**
     * Counter advanced by the launch callbacks. Their modulo keeps it in 0..activityCount-1.
     */
    public static int activityIndex = 0;
    /**
     * Matched with contains(), so "Admob" or "GG" anywhere selects a native branch, and the empty
     * default selects neither.
     */
    public static String adNetwork = "";
    public static boolean adsEnabled = true;
    /**
     * Rotation positions into the matching adConfig lists. Each must stay below its list's size,
     * since the loaders pass it to get().
     */
    public static int alternativeAdIndex = 0, adMobBannerIndex = 0, adMobInterstitialIndex = 0;
    public static int adMobNativeIndex = 0, adMobAppOpenIndex = 0, ggBannerIndex = 0;
    public static int ggInterstitialIndex = 0, ggNativeIndex = 0, ggAppOpenIndex = 0;
    /**
     * Milliseconds of the last schedule. While it is still 0, isAdDelayElapsed treats any positive
     * delay as already passed.
     */
    public static long lastAdTime = 0;

    // Runs the task 20% before the configured ad delay runs out.
    public static void scheduleInterstitialAd(Context applicationContext) {
        // Recorded before posting, so isAdDelayElapsed measures from this call.
        lastAdTime = System.currentTimeMillis();
        long delayMillis = adConfig.adDelay * 1000L;
        // The offset is a fixed 20%, not random. adDelay 30 gives 30000, then 6000, then a post
        // after 24000 ms.
        long randomRange = (delayMillis * 20) / 100;
        long randomDelay = delayMillis - randomRange;
        // Runs InitAdsTask on the main thread. A zero or negative adDelay makes the post run
        // without waiting.
        new Handler(applicationContext.getMainLooper()).postDelayed(new InitAdsTask(applicationContext), randomDelay);
    }

    public static void loadAdMobInterstitial(Context context) {
        // Returns when no unit ids are configured, and also while an interstitial is already
        // cached.
        if (adConfig.adMob.interstitialAd.isEmpty()) return;
        if (interstitialAd != null) return;
        Bundle extras = new Bundle();
        // npa=1 in the AdMob adapter extras asks for non-personalized ads.
        extras.putString("npa", "1");
        p3.f_2.a_2 adRequestBuilder = new p3.f_2.a_2();
        adRequestBuilder.a(AdMobAdapter.class, extras);
        p3.f_2 adRequest = new p3.f_2(adRequestBuilder);
        // Reads the rotation index without advancing it. InterstitialLaunchCallback and
        // SplashInterstitialCallback advance it after a show.
        String adUnitId = adConfig.adMob.interstitialAd.get(adMobInterstitialIndex);
        // The anonymous callback only fills or clears the cache and notifies no one, so callers
        // must check interstitialAd afterwards.
        y3.a_2.a(context, adUnitId, adRequest, new y3.b_2() {
            @Override
            public void a(p3.m_2 loadAdError) {
                Log.i("AdsUtility", loadAdError.b);
                AdManager.interstitialAd = null;
            }

            @Override
            public void b(Object interstitialAd) {
                AdManager.interstitialAd = (y3.a_2) interstitialAd;
            }
        });
    }

    public static void loadGgInterstitial(Context context) {
        if (adConfig.gg.interstitialAd.isEmpty()) return;
        // Skips loading while the existing object returns true from a(). Otherwise a new instance
        // replaces the old one.
        if (ggInterstitialAd != null && ggInterstitialAd.a()) return;
        String adUnitId = adConfig.gg.interstitialAd.get(ggInterstitialIndex);
        ggInterstitialAd = new GGInterstitialAd(context, adUnitId);
        ggInterstitialAd.e.d();
    }

    /**
     * Sizes adContainer to nativeHeightPercentage of the screen height and loads a native ad from
     * the selected network. "Admob" wins if adNetwork contains both names, and nothing happens
     * when that network has no native ids.
     */
    public static void loadNativeAdWithHeight(AdHostActivity activity, ViewGroup adContainer) {
        if (adNetwork.contains("Admob")) {
            if(!adConfig.adMob.nativeAd.isEmpty()) {
                p3.t_2.a_2 adOptionsBuilder = new p3.t_2.a_2();
                adOptionsBuilder.a = false;
                p3.t_2 adOptions = new p3.t_2(adOptionsBuilder);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                // A 2000 px tall display gives 20 px per percent, so nativeHeightPercentage 30
                // yields 600 px.
                float percentage = displayMetrics.heightPixels / 100f;
                double heightPixels = percentage * adConfig.nativeHeightPercentage;
                // With flashingNative on, the container keeps its layout height, but the renderer
                // below still gets the computed value.
                if (!adConfig.flashingNative) adContainer.getLayoutParams().height = (int) heightPixels;

                String admobNativeId = adConfig.adMob.nativeAd.get(adMobNativeIndex);
                k4.j_2.d(activity, "context cannot be null");
                br adManagerAdRequest = dr.a.c;
                t50 nativeAd = new t50();
                Objects.requireNonNull(adManagerAdRequest);
                ur baseAdLoader = (ur) new uq(adManagerAdRequest, activity, admobNativeId, nativeAd).d(activity, false);
                // The renderer receives the container and the unrounded height.
                BigNativeAdRenderer largeNativeAdRenderer = new BigNativeAdRenderer(adContainer, heightPixels, activity);
                try {
                    // Each builder step catches its own RemoteException, logs it and continues, so
                    // one failed step does not skip the others.
                    baseAdLoader.e4(new x80(largeNativeAdRenderer));
                } catch (RemoteException e) {
                    j1.a_2.A1("Failed to add google native ad listener", e);
                }
                // Its e() advances adMobNativeIndex, so the next call uses the next unit id.
                AdMobNativeLoadListener nativeAdmobLoadListener = new AdMobNativeLoadListener();
                try {
                    baseAdLoader.d1(new rp(nativeAdmobLoadListener));
                } catch (RemoteException e) {
                    j1.a_2.A1("Failed to set AdListener.", e);
                }
                try {
                    baseAdLoader.e1(
                            new px(4, false, -1, false, 1,new ru(adOptions), false,0));
                } catch (RemoteException e) {
                    j1.a_2.A1("Failed to specify native ad options", e);
                }
                p3.e_2 adLoader;
                // If building throws, the catch builds a second loader, so adLoader is assigned
                // before the request either way.
                try {
                    adLoader = new p3.e_2(activity, baseAdLoader.b(), aq.a);
                } catch (RemoteException e) {
                    j1.a_2.t1("Failed to build AdLoader.", e);
                    adLoader = new p3.e_2(activity, new bu(new cu()), aq.a);
                }
                ot adRequest = new ot();
                String testDeviceIds = "B3EEABB8EE11C2BE770B684D95219ECB";
                adRequest.d.add(testDeviceIds);
                pt adManagerAdRequest2 = new pt(adRequest);
                try {
                    adLoader.c.b0(adLoader.a.a(adLoader.b, adManagerAdRequest2));
                } catch (RemoteException e) {
                    j1.a_2.t1("Failed to load ad.", e);
                }
            }
        } else if (adNetwork.contains("GG")) {
            if(!adConfig.gg.nativeAd.isEmpty()) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                float percentage = displayMetrics.heightPixels / 100f;
                double heightPixels = percentage * adConfig.nativeHeightPercentage;
                // This branch applies the height without checking flashingNative, and also uses it
                // to cap the view.
                int maxHeightInPixels = (int) heightPixels;
                adContainer.getLayoutParams().height = maxHeightInPixels;

                GGAdview ggAdView = new GGAdview(activity);
                ggAdView.setUnitId(adConfig.gg.nativeAd.get(ggNativeIndex));
                ggAdView.setAdsMaxHeight(maxHeightInPixels);
                // GgNativeListener's b() advances ggNativeIndex.
                ggAdView.k(new GgNativeListener());
                // The view is appended, so repeated calls stack views in the same container.
                adContainer.addView(ggAdView);
            }
        }
    }

    /**
     * Follows loadNativeAdWithHeight with three differences: fixed dimension-resource heights,
     * SmallNativeAdRenderer, and AdMobNativeAdListener or GgNativeAdListener as the listener.
     */
    public static void loadNativeAdFixedHeight(AdHostActivity activity, ViewGroup adContainer) {
        if (adNetwork.contains("Admob")) {
            if(!adConfig.adMob.nativeAd.isEmpty()) {
                // The AdMob container gets _80sdp unless flashingNative is on. The GG branch sets
                // _100sdp for both the container and the cap, with no such check.
                if (!adConfig.flashingNative)
                    adContainer.getLayoutParams().height = activity.getResources().getDimensionPixelSize(R.dimen._80sdp);

                String admobNativeId = adConfig.adMob.nativeAd.get(adMobNativeIndex);
                k4.j_2.d(activity, "context cannot be null");
                br adManagerAdRequest = dr.a.c;
                t50 mediaTransport = new t50();
                Objects.requireNonNull(adManagerAdRequest);
                ur baseAdClient = (ur) new uq(adManagerAdRequest, activity, admobNativeId, mediaTransport).d(activity, false);
                SmallNativeAdRenderer smallNativeAdRenderer = new SmallNativeAdRenderer(activity, adContainer);
                try {
                    baseAdClient.e4(new x80(smallNativeAdRenderer));
                } catch (RemoteException e) {
                    j1.a_2.A1("Failed to add google native ad listener", e);
                }
                p3.t_2.a_2 builder = new p3.t_2.a_2();
                // The only option difference from the height-based loader is that a is set true
                // here.
                builder.a = true;
                p3.t_2 options = new p3.t_2(builder);
                try {
                    baseAdClient.e1(
                            new px(4, false, -1, false, 1,new ru(options), false,0));
                } catch (RemoteException e) {
                    j1.a_2.A1("Failed to specify native ad options", e);
                }
                // Advances the same adMobNativeIndex as AdMobNativeLoadListener, so both loaders
                // share one rotation.
                AdMobNativeAdListener nativeAdmobAdListener = new AdMobNativeAdListener();
                try {
                    baseAdClient.d1(new rp(nativeAdmobAdListener));
                } catch (RemoteException e) {
                    j1.a_2.A1("Failed to set AdListener.", e);
                }
                p3.e_2 adLoader;
                try {
                    adLoader = new p3.e_2(activity, baseAdClient.b(), aq.a);
                } catch (RemoteException e) {
                    j1.a_2.t1("Failed to build AdLoader.", e);
                    adLoader = new p3.e_2(activity, new bu(new cu()), aq.a);
                }
                ot adRequest = new ot();
                String testDeviceIds = "B3EEABB8EE11C2BE770B684D95219ECB";
                adRequest.d.add(testDeviceIds);
                pt adManagerAdRequest2 = new pt(adRequest);
                try {
                    adLoader.c.b0(adLoader.a.a(adLoader.b, adManagerAdRequest2));
                } catch (RemoteException e) {
                    j1.a_2.t1("Failed to load ad.", e);
                }
            }
        } else if (adNetwork.contains("GG")) {
            if(!adConfig.gg.nativeAd.isEmpty()) {
                adContainer.getLayoutParams().height = activity.getResources().getDimensionPixelSize(R.dimen._100sdp);
                GGAdview ggAdView = new GGAdview(activity);
                ggAdView.setUnitId(adConfig.gg.nativeAd.get(ggNativeIndex));
                ggAdView.setAdsMaxHeight(activity.getResources().getDimensionPixelSize(R.dimen._100sdp));
                ggAdView.k(new GgNativeAdListener());
                adContainer.addView(ggAdView);
            }
        }
    }

    public static boolean isAdDelayElapsed() {
        // A disabled delay and a non-positive delay both return false, so the delay never counts
        // as elapsed in those cases.
        if (!adConfig.allowAdDelay)
            return false;
        if (adConfig.adDelay <= 0)
            return false;
        // With adDelay 30 and lastAdTime 1,000,000, this returns true from 1,030,000 ms onward.
        return adConfig.adDelay * 1000L + lastAdTime <= System.currentTimeMillis();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo is called twice. A null first result short-circuits before
        // isConnected.
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    public static boolean isAdMobFirstOpen() {
        // An empty order list returns false before any index is read.
        if (adConfig.displayAdsOrder.isEmpty()) return false;
        // With alternativeAds on, alternativeAdIndex must be within the list. Otherwise the first
        // entry is used. The local variable shadows the adNetwork field.
        String adNetwork = adConfig.displayAdsOrder
                .get(adConfig.alternativeAds ? alternativeAdIndex : 0);
        // Needs initialAppOpen and an exact, case-sensitive "Admob", unlike the contains() checks
        // in the native loaders.
        return adConfig.initialAppOpen && adNetwork.equals("Admob");
    }

    /**
     * Marker type with no methods. AdLoadCallbackAdapter casts its instance to ProceedCallback
     * before using it.
     */
    public interface AdCallback {
    }

    public interface LoadListener extends AdCallback {
        void onAdsComplete();
    }

}
