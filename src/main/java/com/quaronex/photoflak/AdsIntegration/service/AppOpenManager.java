/*
 * Follows every activity through lifecycle callbacks and counts the started ones, to tell when the
 * app comes back from the background. At that moment it shows the held ad, but only if one is
 * loaded and no ad is marked as showing. fetchAd asks for an ad only when none is held, Admob is
 * in the configured order and app-open units exist; the load callback stores the result in
 * appOpenAd. The dismiss and close hooks call fetchAd for the next one. The constructor needs the
 * Application, because both the callback registration and the static instance are set there.
 */
package com.quaronex.photoflak.AdsIntegration.service;

import static app.ads.AdManager.adConfig;
import static app.ads.AdManager.adMobAppOpenIndex;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import app.ads.AppOpenContentCallback;

/**
 * Tracks the current activity and keeps an AdMob app-open ad, shown when the app comes back to
 * the foreground.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    /**
     * The most recently built manager, set by the constructor.
     */
    public static AppOpenManager instance;
    /**
     * Static, so it is shared by the whole app; while it is true, a return to the foreground shows
     * nothing.
     */
    public static boolean isShowingAd = false;
    public final Context context;
    public Activity currentActivity;
    public r3.a_2 appOpenAd;
    /**
     * Started activities minus stopped ones; zero means no activity of the app is visible.
     */
    private int startedActivities;

    public AppOpenManager(Application application) {
        this.context = application;
        application.registerActivityLifecycleCallbacks(this);
        instance = this;
    }

    public void fetchAd() {
        // Returns early when an ad is already held, so only one load result is ever kept. It also
        // returns early when Admob is not in the order or there are no unit ids.
        if (appOpenAd != null || !adConfig.displayAdsOrder.contains("Admob") || adConfig.adMob.appOpenId.isEmpty()) return;
        p3.f_2 adRequest = new p3.f_2(new p3.f_2.a_2());
        // The unit is chosen by the shared adMobAppOpenIndex, which must be within appOpenId's
        // size.
        r3.a_2.a(context, adConfig.adMob.appOpenId.get(adMobAppOpenIndex), adRequest, 1, new r3.a_2.a_3() {
            @Override
            public void a(p3.m_2 error) {
                Log.e("AppOpenManager", "onAdFailedToLoad: " + error.b);
            }

            @Override
            public void b(Object ad) {
                appOpenAd = (r3.a_2) ad;
            }
        });
    }

    public void onAdMobAdDismissed() {
        fetchAd();
    }

    public void onGgAdClosed() {
        fetchAd();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
        // The first start after every activity stopped is the app coming back to the foreground.
        if (startedActivities++ == 0 && appOpenAd != null && !isShowingAd) {
            appOpenAd.b(new AppOpenContentCallback(this));
            appOpenAd.c(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Balances onActivityStarted. Going from screen A to screen B starts B before A stops, so
        // the count goes 1, 2, 1, never reaches zero, and no ad shows.
        startedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public interface ShowAdListener {
    }

    public interface CompletionListener extends ShowAdListener {
        void onAdsComplete();
    }
}
