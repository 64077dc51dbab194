/*
 * Checks the ad flow on DashboardActivity, first with AdMob and then with GG as the first network.
 * The first test lets the screen cache one interstitial from each network and fill its native
 * slot. It then presses back twice: the first exit shows the AdMob ad and moves its unit index on,
 * the second shows the GG ad, and each exit opens ThankYouActivity. The second test calls the
 * failure callback directly and checks that the showing flag is cleared and the next screen still
 * opens.
 */
package com.quaronex.photoflak.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import app.ads.ActivityLaunchListener;
import app.ads.AdManager;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.quaronex.photoflak.Activity.DashboardActivity;
import com.quaronex.photoflak.Activity.ThankYouActivity;
import com.quaronex.photoflak.AdsIntegration.service.AppOpenManager;
import com.quaronex.photoflak.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Loader off: the screen caches both networks' interstitials and shows its native ad; openWithAds shows the cached ads. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialCachedTest extends AdsTestBase {

    @Test
    public void cachedAdsShowInTurnBeforeTheNextScreen() throws Exception {
        config("Admob", "GG");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // One idle lets the ad loads posted during setup finish before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(AdManager.interstitialAd);
        assertTrue(AdManager.ggInterstitialAd.a());
        ViewGroup nativeContainer = dashboard.findViewById(R.id.native_ad_container);
        assertTrue(nativeContainer.getChildAt(0) instanceof NativeAdView);
        // Loading the native ad moved the AdMob native index from 0 to 1, so the next native ad
        // uses admob-n2.
        assertEquals(1, AdManager.adMobNativeIndex);

        dashboard.onBackPressed();
        assertEquals(ThankYouActivity.class.getName(), awaitStarted(dashboard).getComponent().getClassName());
        // Showing the ad drops the cached AdMob interstitial and rotates to admob-i2.
        // activityIndex records the one screen change.
        assertNull(AdManager.interstitialAd);
        assertEquals(1, AdManager.adMobInterstitialIndex);
        assertEquals(1, AdManager.activityIndex);

        // The second exit uses the GG ad that stayed cached, and afterwards that network's index
        // points at gg-i2.
        dashboard.onBackPressed();
        assertEquals(ThankYouActivity.class.getName(), awaitStarted(dashboard).getComponent().getClassName());
        assertFalse(AdManager.ggInterstitialAd.a());
        assertEquals(1, AdManager.ggInterstitialIndex);
    }

    @Test
    public void interstitialThatFailsToShowClearsTheShowingFlag() {
        config("GG", "Admob");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // openWithAds sets the flag before it shows the ad; the network then reports the show failed.
        AppOpenManager.isShowingAd = true;
        // The listener is built for the dashboard and ThankYouActivity and called with NO_FILL,
        // with no ad shown at all.
        new ActivityLaunchListener(dashboard, new Intent(dashboard, ThankYouActivity.class)).a(d7.a_2.NO_FILL);

        assertFalse(AppOpenManager.isShowingAd);
        // No looper idle comes before this read, so the next screen is started synchronously
        // inside the failure handling.
        assertEquals(ThankYouActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }
}
