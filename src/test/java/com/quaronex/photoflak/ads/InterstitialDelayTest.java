/*
 * With allowAdDelay and a 30-second adDelay, checks that the first exit shows a loader for one
 * second before the ad and the next screen. A second exit right after goes straight to
 * ThankYouActivity, with the GG ad still cached. Looper time is moved forward with idleFor, so the
 * 1-second and 24-second waits take no real time.
 */
package com.quaronex.photoflak.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.ads.AdHostActivity;
import app.ads.AdManager;

import com.quaronex.photoflak.Activity.DashboardActivity;
import com.quaronex.photoflak.Activity.ThankYouActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Ad delay on: an ad shows a second after the loader appears, then none until the delay has run out. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialDelayTest extends AdsTestBase {

    @Test
    public void delayedAdShowsThenWaitsForTheDelay() throws Exception {
        // config returns the model it installed, so the delay flag can be set in the same
        // statement.
        config("Admob", "GG").allowAdDelay = true;
        AdManager.adConfig.adDelay = 30;
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        dashboard.onBackPressed();
        assertTrue(AdHostActivity.progressDialog.isShowing());
        // Nothing is started while the loader is on screen.
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        // Advancing one second of looper time lets the posted ad show, which opens the next
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(ThankYouActivity.class.getName(), awaitStarted(dashboard).getComponent().getClassName());
        assertNull(AdManager.interstitialAd);
        assertFalse(AdHostActivity.progressDialog.isShowing());

        // The delay counts again from the ad just shown: the cached GG ad waits.
        dashboard.onBackPressed();
        assertEquals(ThankYouActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AdManager.ggInterstitialAd.a());

        // 20% before the delay runs out, a new AdMob ad is cached.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(24));
        assertNotNull(AdManager.interstitialAd);
    }
}
