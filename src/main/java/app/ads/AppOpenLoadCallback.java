/*
 * Reacts to callbacks for an ad tracked by AppOpenManager: b() hands the manager's current
 * activity to z6.c_2.a.e and advances the shared index, while the other handlers log or route to
 * the AppOpenCallback or its activity. Every error and close path casts callback to
 * AppOpenCallback.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.quaronex.photoflak.AdsIntegration.service.AppOpenManager;

import kotlin.jvm.internal.Intrinsics;

public class AppOpenLoadCallback implements z6.b_2 {

    public final AppOpenManager manager;
    public final AppOpenManager.ShowAdListener callback;

    // Ad loaded: show it and move on to the next app open unit
    @Override
    public void b() {
        Activity currentAct = manager.currentActivity;
        // Throws if the manager has no current activity, before the activity is passed on.
        Intrinsics.checkNotNullParameter(currentAct, "activity");
        z6.c_2.a.e(currentAct);
        // Round-robin step: with three ids, index 2 wraps to 0; an empty appOpenId list makes the
        // modulo throw ArithmeticException.
        AdManager.ggAppOpenIndex = (AdManager.ggAppOpenIndex + 1) % AdManager.adConfig.gg.appOpenId.size();
    }

    // Ad closed
    @Override
    public void e() {
        ((AppOpenCallback) callback).activity.onAdsDismissed();
        // The host activity is notified before the manager.
        manager.onGgAdClosed();
    }

    @Override
    public void g() {
    }

    // Ad failed to show
    @Override
    public void h() {
        Log.e("AppOpenManager", "onAdShowFailed: ");
        ((AppOpenCallback) callback).onAdsComplete();
    }

    // Ad failed to load
    @Override
    public void a(d7.a_2 error) {
        Log.e("AppOpenManager", "onAdLoadFailed: " + error.name());
        ((AppOpenCallback) callback).activity.onAdsDismissed();
    }

    public AppOpenLoadCallback(AppOpenManager manager, AppOpenManager.ShowAdListener callback) {
        this.manager = manager;
        this.callback = callback;
    }
}
