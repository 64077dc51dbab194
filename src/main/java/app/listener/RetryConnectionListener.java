/*
 * Handles a retry tap on the splash screen by choosing an error message from the network state and
 * passing it to SplashActivity.showConnectionError.
 */
package app.listener;

import android.view.View;
import android.widget.Toast;

import app.ads.AdManager;

import com.quaronex.photoflak.Activity.SplashActivity;

public final class RetryConnectionListener implements View.OnClickListener {

    public final SplashActivity splashActivity;

    public RetryConnectionListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void onClick(View view) {
        String errorMessage;
        // With a network present the failure is reported as a server problem; without one the user
        // is told to check their connection.
        if (AdManager.isNetworkAvailable(splashActivity)) {
            errorMessage = "Cannot connect to Server!";
        } else {
            // The toast appears only in the no-network branch.
            Toast.makeText(splashActivity, "Cannot connect to Internet!", Toast.LENGTH_SHORT).show();
            errorMessage = "Please check your internet connection!";
        }
        splashActivity.showConnectionError(errorMessage);
    }
}
