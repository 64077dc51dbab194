/*
 * Drives two back presses on the Dashboard, with the config given GG then Admob and the loader
 * switched on, and checks that each press shows one interstitial and ends on the Thank You screen.
 * The counters show the turn-taking: the first press advances the GG index and sets
 * alternativeAdIndex to 1, and the second advances the AdMob index and sets it back to 0.
 */
package com.quaronex.photoflak.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.ads.AdHostActivity;
import app.ads.AdManager;

import com.quaronex.photoflak.Activity.DashboardActivity;
import com.quaronex.photoflak.Activity.ThankYouActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Loader on: openWithAds loads and shows a GG, then an AdMob interstitial, then opens the screen. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialLoaderTest extends AdsTestBase {

    @Test
    public void loaderShowsEachNetworkInTurnBeforeTheNextScreen() throws Exception {
        config("GG", "Admob").displayLoader = true;
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();

        dashboard.onBackPressed();
        // The loader dialog is up as soon as back is pressed, and it is gone once the next screen
        // has started.
        assertTrue(AdHostActivity.progressDialog.isShowing());
        assertEquals(ThankYouActivity.class.getName(), awaitStarted(dashboard).getComponent().getClassName());
        assertFalse(AdHostActivity.progressDialog.isShowing());
        assertEquals(1, AdManager.ggInterstitialIndex);
        assertEquals(1, AdManager.activityIndex);
        assertEquals(1, AdManager.alternativeAdIndex);

        dashboard.onBackPressed();
        assertEquals(ThankYouActivity.class.getName(), awaitStarted(dashboard).getComponent().getClassName());
        assertEquals(1, AdManager.adMobInterstitialIndex);
        assertEquals(0, AdManager.alternativeAdIndex);
    }
}
