/*
 * Runnable that asks AdManager to load both interstitial kinds with the application context. Any
 * exception is printed and swallowed, so an exception from the first load skips the second.
 */
package app.ads;

import android.content.Context;

public final class InitAdsTask implements Runnable {
    public final Context context;

    @Override
    public final void run() {
        try {
            AdManager.loadAdMobInterstitial(context.getApplicationContext());
            AdManager.loadGgInterstitial(context.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public InitAdsTask(Context context) {
        this.context = context;
    }
}
