/*
 * Retrofit callback for the ad config. On success it stores the body as the shared adConfig,
 * adjusts it and picks the primary network. It then either continues straight to onNetworkChecked
 * or preloads interstitials first.
 */
package app.ads;

import static app.ads.AdManager.adConfig;
import static app.ads.AdManager.adMobInterstitialIndex;
import static app.ads.AdManager.adNetwork;
import static app.ads.AdManager.adsEnabled;
import static app.ads.AdManager.interstitialAd;
import static app.ads.AdManager.loadGgInterstitial;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.quaronex.photoflak.AdsIntegration.service.api.ListModel;
import com.google.ads.mediation.admob.AdMobAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListFetchCallback implements Callback<ListModel> {
    public final ConnectivityReceiver receiver;
    public final Context context;

    public ListFetchCallback(ConnectivityReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public void onResponse(Call<ListModel> call, Response<ListModel> response) {
        if (response.body() != null && response.isSuccessful()) {
            try {
                adConfig = response.body();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Stores the server value plus one, or 1 when missing or not positive, so openWithAds
            // can use it as a modulus; a value of 2 makes an ad try every third navigation.
            if (adConfig.activityCount != null && adConfig.activityCount > 0) {
                adConfig.activityCount++;
            } else {
                adConfig.activityCount = 1;
            }

            if (!adConfig.displayAdsOrder.isEmpty()) {
                // Only Admob and GG are handled, so other named networks are removed. adNetwork
                // becomes whichever of the two comes first: an order of Facebook, GG, Admob yields
                // GG.
                adConfig.displayAdsOrder.remove("Applovin");
                adConfig.displayAdsOrder.remove("Facebook");

                int admobIndex = adConfig.displayAdsOrder.contains("Admob") ? adConfig.displayAdsOrder.indexOf("Admob") : Integer.MAX_VALUE;
                int ggIndex = adConfig.displayAdsOrder.contains("GG") ? adConfig.displayAdsOrder.indexOf("GG") : Integer.MAX_VALUE;
                adNetwork = adConfig.displayAdsOrder.get(Math.min(admobIndex, ggIndex));
            }

            // Loader mode without delay loads ads on demand, so nothing is preloaded. In the other
            // modes ProceedCallback continues to onNetworkChecked after the Admob preload, or at
            // once when no unit is configured or one is already loaded.
            if (adConfig.displayLoader && (!adConfig.allowAdDelay || adConfig.adDelay <= 0)) {
                receiver.listener.onNetworkChecked();
            } else {
                ConnectivityReceiver.ConnectivityListener listener = receiver.listener;
                ProceedCallback callback = new ProceedCallback(listener);

                if (!adConfig.adMob.interstitialAd.isEmpty() && interstitialAd == null) {
                    Bundle extras = new Bundle();
                    // The request carries this extras bundle for AdMobAdapter.
                    extras.putString("npa", "1");

                    p3.f_2.a_2 adRequestBuilder = new p3.f_2.a_2();
                    adRequestBuilder.a(AdMobAdapter.class, extras);
                    p3.f_2 adRequest = new p3.f_2(adRequestBuilder);

                    y3.a_2.a(context, adConfig.adMob.interstitialAd.get(adMobInterstitialIndex), adRequest, new AdLoadCallbackAdapter(callback));
                } else {
                    callback.onAdsComplete();
                }

                loadGgInterstitial(context);
            }
        } else {
            receiver.listener.onAdsUnavailable();
        }
    }

    @Override
    public void onFailure(Call<ListModel> call, Throwable throwable) {
        // Re-arms adsEnabled so the next connectivity broadcast retries, then reports the failure.
        throwable.printStackTrace();
        Toast.makeText(context, "Cannot connect to Server!", Toast.LENGTH_SHORT).show();
        adsEnabled = true;
        receiver.listener.onAdsUnavailable();
    }
}
