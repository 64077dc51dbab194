/*
 * Checks the Dashboard's buttons: privacy, share and rate open their pages, start asks for storage
 * permission through Dexter, and back opens the Thank You screen. JUnit builds a new instance for
 * each test, so every test gets a fresh Dashboard from the field initialisers. tap clicks, takes
 * the started intent and then lets 2.1 s of looper time pass, because a second tap within two
 * seconds of the first starts nothing.
 */
package com.quaronex.photoflak.screens;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.karumi.dexter.DexterActivity;
import com.quaronex.photoflak.Activity.DashboardActivity;
import com.quaronex.photoflak.Activity.HomeActivity;
import com.quaronex.photoflak.Activity.ThankYouActivity;
import com.quaronex.photoflak.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.ads.AdManager;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    private final DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
    private final ShadowActivity shadow = shadowOf(dashboard);

    private Intent tap(int id) {
        dashboard.findViewById(id).performClick();
        Intent started = shadow.getNextStartedActivity();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2100));
        return started;
    }

    private void addHandler(String pkg, String scheme) {
        // Registers an activity that resolves ACTION_VIEW intents with the given scheme, so the
        // rate button finds a handler for it.
        ComponentName handler = new ComponentName(pkg, pkg + ".Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        shadowOf(dashboard.getPackageManager()).addActivityIfNotPresent(handler);
        shadowOf(dashboard.getPackageManager()).addIntentFilterForActivity(handler, filter);
    }

    @Test
    public void privacyRateAndShareOpenTheirPagesOncePerTwoSeconds() {
        // With an empty policy url the button opens a built-in page; share, tapped straight after,
        // opens nothing.
        AdManager.adConfig.privacyPolicyUrl = "";
        dashboard.findViewById(R.id.img_privacy).performClick();
        dashboard.findViewById(R.id.ll_share).performClick();
        assertEquals("https://privacy-policy.example/?m=1", shadow.getNextStartedActivity().getDataString());
        assertNull(shadow.getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2100));

        AdManager.adConfig.privacyPolicyUrl = "https://example.org/privacy";
        assertEquals("https://example.org/privacy", tap(R.id.img_privacy).getDataString());
        // adConfig is static, so the url is reset for the steps that follow.
        AdManager.adConfig.privacyPolicyUrl = "";

        Intent chooser = tap(R.id.ll_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.quaronex.photoflak"));

        // From here on, startActivity fails for intents that no activity resolves, so the rate
        // intent must match a registered handler.
        shadowOf(dashboard.getApplication()).checkActivities(true);
        addHandler("org.browser", "http");
        // With only an http handler, the rate button opens the web page; once a market handler
        // exists, it opens the market uri instead.
        assertEquals("http://play.google.com/store/apps/details?id=com.quaronex.photoflak", tap(R.id.ll_rate_us).getDataString());
        addHandler("org.store", "market");
        assertEquals("market://details?id=com.quaronex.photoflak", tap(R.id.ll_rate_us).getDataString());
    }

    private DexterActivity startAndAnswer(int answer) {
        // The start tap opens Dexter's permission activity, which is built here so it can receive
        // the answer.
        Intent dexterIntent = tap(R.id.ll_start);
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, dexterIntent).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(dexter).getLastRequestedPermission();
        assertEquals(2, request.requestedPermissions.length);
        if (answer == PackageManager.PERMISSION_GRANTED) {
            // Granting in the shadow application as well makes later permission checks agree with
            // the answer.
            shadowOf(dashboard.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        }
        // Old started intents are dropped, so the next one seen is the result of the answer.
        shadowOf(dashboard.getApplication()).clearNextStartedActivities();
        dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{answer, answer});
        shadowOf(getMainLooper()).idle();
        return dexter;
    }

    @Test
    public void startOpensHomeWhenGrantedElseOffersTheSettings() {
        // A denial shows a dialog whose positive button opens the app's details settings.
        startAndAnswer(PackageManager.PERMISSION_DENIED);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        Intent settings = shadow.getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.quaronex.photoflak", settings.getDataString());

        startAndAnswer(PackageManager.PERMISSION_DENIED);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button only dismisses the dialog; nothing is started.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadow.getNextStartedActivity());

        startAndAnswer(PackageManager.PERMISSION_GRANTED);
        // Granting opens Home.
        assertEquals(HomeActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOpensTheThankYouScreen() {
        // Back starts the Thank You screen straight away.
        dashboard.onBackPressed();
        assertEquals(ThankYouActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
