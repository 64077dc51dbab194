/*
 * Splash screen driven by AdHostActivity's two callbacks. onAdsUnavailable shows the connection
 * error panel, and onAdsDismissed opens the dashboard and then decides how the splash itself ends.
 */
package com.quaronex.photoflak.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.ads.AdHostActivity;
import app.ads.AdManager;
import app.ads.SplashFinishListener;
import app.listener.RetryConnectionListener;

import com.quaronex.photoflak.AdsIntegration.service.SplashSingleInstance;
import com.quaronex.photoflak.R;

/**
 * Launcher: waits for the ad config (AdHostActivity's receiver fetches it), then opens the
 * Dashboard. Without a connection it shows the error with a retry button.
 */
public class SplashActivity extends AdHostActivity {
    public View connectionError;
    public TextView connectionErrorText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        connectionError = findViewById(R.id.ll_connection_error);
        connectionErrorText = findViewById(R.id.txt_connection_error);
        findViewById(R.id.btn_retry).setOnClickListener(new RetryConnectionListener(this));
    }

    public void showConnectionError(String message) {
        connectionErrorText.setText(message);
        connectionError.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdsUnavailable() {
        // The message depends on the network: with a network present the server is blamed,
        // otherwise the connection.
        showConnectionError(AdManager.isNetworkAvailable(this) ? "Cannot connect to Server!" : "Please check your internet connection!");
    }

    // The start's ads are done (app-open ad dismissed, or none to show).
    @Override
    public void onAdsDismissed() {
        // The dashboard is started before this screen ends, so it lies underneath whichever way
        // the splash closes.
        startActivity(new Intent(this, DashboardActivity.class));
        if (AdManager.isAdMobFirstOpen()) {
            finish();
        } else {
            // The splash stays open while the splash ad runs. The SplashFinishListener carries
            // this activity so the ad's callbacks, as in SplashGgInterstitialListener, can finish
            // it.
            SplashSingleInstance.showSplashAd(this, new SplashFinishListener(this));
        }
    }
}
