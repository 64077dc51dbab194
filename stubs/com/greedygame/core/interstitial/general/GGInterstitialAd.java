// Stand-in for GreedyGame's interstitial: e.d() loads a blank ad (listener hears b()); c() shows it (g() opened, then e() closed).
package com.greedygame.core.interstitial.general;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class GGInterstitialAd {
    public final String unitId;
    public final GGInterstitialAd e = this;
    public b7.a_2 listener;
    private boolean loaded;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public GGInterstitialAd(Context context, String unitId) {
        this.unitId = unitId;
    }

    public boolean a() {
        return loaded;
    }

    public void b(b7.a_2 listener) {
        this.listener = listener;
    }

    public void d() {
        handler.post(() -> {
            loaded = true;
            if (listener != null) listener.b();
        });
    }

    /**
     * Reports opened and closed at once, showing nothing; a real interstitial closes only when
     * dismissed.
     */
    public void c(Activity activity) {
        loaded = false;
        handler.post(() -> {
            if (listener != null) {
                listener.g();
                listener.e();
            }
        });
    }
}
