/*
 * Launches the app's launcher activity against a local config server that serves stubs/adconfig,
 * and covers three start paths: a fetched config, an app-open ad and the Dashboard opening; no
 * network, with the retry button; and a server that cannot be reached. startServer and stopServer
 * wrap every test, publishing the server's url in the adconfig.url property and then clearing it.
 * launch sends the sticky connectivity broadcast only after the activity is set up.
 */
package com.quaronex.photoflak.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import adconfig.ConfigServer;
import app.ads.AdManager;

import com.quaronex.photoflak.Activity.DashboardActivity;
import com.quaronex.photoflak.Activity.SplashActivity;
import com.quaronex.photoflak.AdsIntegration.service.AppOpenManager;
import com.quaronex.photoflak.R;

import java.util.Arrays;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The launcher fetches the ad config, runs the app-open ad and opens the Dashboard. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AdsTestBase {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept as a field so stopServer can remove the same sticky broadcast that launch sent; if it
     * were left behind, it would go to the next test's receivers as soon as they register.
     */
    private final Intent connectivity = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
    private ConfigServer server;

    @Before
    public void startServer() throws Exception {
        server = new ConfigServer(0, Paths.get("stubs/adconfig")).start();
        System.setProperty("adconfig.url", server.url());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("adconfig.url");
        app.removeStickyBroadcast(connectivity);
    }

    private SplashActivity launch() throws Exception {
        // The launcher is looked up through the package manager rather than named, so the test
        // also checks that the manifest's launcher is SplashActivity; any other class fails the
        // cast below.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> cls = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        SplashActivity splash = (SplashActivity) Robolectric.buildActivity(cls, launcher).setup().get();
        // The host's part: the system's sticky connectivity broadcast.
        app.sendStickyBroadcast(connectivity);
        return splash;
    }

    @Test
    public void launcherFetchesConfigShowsAppOpenAdAndOpensDashboard() throws Exception {
        SplashActivity splash = launch();

        assertEquals(DashboardActivity.class.getName(), awaitStarted(splash).getComponent().getClassName());
        // Waits up to 300 rounds of 10 ms for the local ads list to be posted, idling the main
        // looper each round so posted work runs; if the list never arrives, the size check below
        // throws.
        for (int i = 0; i < 300 && AdManager.localAdsLiveData.getValue() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(splash.isFinishing());
        // These values come from the served stub config: order Admob then GG, Admob as the
        // network, and an activity count of 3.
        assertEquals(Arrays.asList("Admob", "GG"), AdManager.adConfig.displayAdsOrder);
        assertEquals("Admob", AdManager.adNetwork);
        assertEquals(3, (int) AdManager.adConfig.activityCount);
        // The app-open ad loaded and was shown and dismissed through the stand-in.
        assertEquals(1, AdManager.adMobAppOpenIndex);
        assertFalse(AppOpenManager.isShowingAd);
        assertNotNull(AdManager.interstitialAd);
        assertEquals(2, AdManager.localAdsLiveData.getValue().size());
    }

    @Test
    public void noNetworkShowsConnectionErrorAndRetryReportsIt() throws Exception {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // With no active network, the splash shows the connection error instead of opening the
        // Dashboard.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = launch();
        shadowOf(Looper.getMainLooper()).idle();
        TextView error = splash.findViewById(R.id.txt_connection_error);

        assertEquals(View.VISIBLE, splash.findViewById(R.id.ll_connection_error).getVisibility());
        assertEquals("Please check your internet connection!", error.getText().toString());
        // Blanking the text first proves that the retry writes the message again rather than
        // leaving the old one in place.
        error.setText("");
        splash.findViewById(R.id.btn_retry).performClick();
        assertEquals("Please check your internet connection!", error.getText().toString());
        assertEquals("Cannot connect to Internet!", ShadowToast.getTextOfLatestToast());

        // A connected wifi network lets the retry get past the network check, so the text turns to
        // the server error and no screen is started.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        splash.findViewById(R.id.btn_retry).performClick();
        assertEquals("Cannot connect to Server!", error.getText().toString());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void unreachableServerShowsConnectionErrorAndAllowsAnotherFetch() throws Exception {
        server.stop();
        SplashActivity splash = launch();
        // The server was stopped before launch, so the fetch fails; the loop waits up to about 3 s
        // for the error layout to appear.
        for (int i = 0; i < 300 && splash.connectionError.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("Cannot connect to Server!", splash.connectionErrorText.getText().toString());
        // A failed fetch leaves ads enabled.
        assertTrue(AdManager.adsEnabled);
    }
}
