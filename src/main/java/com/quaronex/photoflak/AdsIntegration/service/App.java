/*
 * On process start it runs one SDK set-up call and then builds the manager that registers itself
 * for every activity's lifecycle.
 */
package com.quaronex.photoflak.AdsIntegration.service;

import android.app.Application;

import app.ads.AppInitListener;

/**
 * Starts the AdMob SDK and the app-open ad manager with the app.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        u3.a_2.a(this, AppInitListener.INSTANCE);
        // The result is not stored, because the constructor publishes the manager through the
        // static AppOpenManager.instance.
        new AppOpenManager(this);
    }
}
