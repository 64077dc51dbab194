package app.ads;

import android.content.Context;

public final class InitAdsTask implements Runnable {
    public final Context context;

    @Override
    public final void run() {
        Context context1 = this.context;
        // Both loads use the application context. An exception in the first skips the second and
        // is only printed.
        try {
            AdManager.loadAdMobInterstitial(context1.getApplicationContext());
            AdManager.loadGgInterstitial(context1.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public InitAdsTask(Context context) {
        this.context = context;
    }
}
