/*
 * Listener for SplashSingleInstance that only keeps the instance it was created with and adds no
 * behavior of its own.
 */
package app.ads;

import com.quaronex.photoflak.AdsIntegration.service.SplashSingleInstance;

public final class SplashListener implements SplashSingleInstance.Listener {
    public final SplashSingleInstance splashInstance;

    public SplashListener(SplashSingleInstance splashInstance) {
        this.splashInstance = splashInstance;
    }

}
