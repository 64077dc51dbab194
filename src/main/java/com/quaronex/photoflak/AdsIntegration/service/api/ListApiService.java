/*
 * Builds a Retrofit client for one base URL with Gson conversion and exposes the two GET endpoints
 * as Calls that have not run yet; the caller decides whether to enqueue or execute them.
 */
package com.quaronex.photoflak.AdsIntegration.service.api;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Fetches the ad config and the local ads for a package from the ad-config server.
 */
public class ListApiService {
    private final Api api;

    public ListApiService(String baseUrl) {
        // Retrofit rejects a base URL whose path does not end in a slash, because list and
        // localads are resolved relative to it.
        api = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                // Answers come on the main thread, as on Android.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(Api.class);
    }

    public Call<ListModel> getList(String packageName) {
        return api.getList(packageName);
    }

    public Call<List<LocalAdModel>> getLocalAds(String packageName) {
        return api.getLocalAds(packageName);
    }

    interface Api {
        /**
         * Both endpoints send the package name as the package query parameter, for example
         * list?package=com.quaronex.photoflak.
         */
        @GET("list")
        Call<ListModel> getList(@Query("package") String packageName);

        @GET("localads")
        Call<List<LocalAdModel>> getLocalAds(@Query("package") String packageName);
    }
}
