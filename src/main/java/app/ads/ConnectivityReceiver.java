/*
 * Broadcast receiver that starts the ad config and local ads requests when the network is up. The
 * shared adsEnabled flag guards the start, so only one fetch runs until the flag is re-armed.
 */
package app.ads;

import static app.ads.AdManager.adsEnabled;
import static app.ads.AdManager.isNetworkAvailable;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quaronex.photoflak.AdsIntegration.service.api.ListApiService;

public class ConnectivityReceiver extends BroadcastReceiver {
    public final ListApiService listApi;
    public final ConnectivityListener listener;

    public ConnectivityReceiver(ConnectivityListener listener) {
        // The base URL comes from the adconfig.url system property, with a built-in default.
        this.listApi = new ListApiService(System.getProperty("adconfig.url", "http://127.0.0.1:5178/"));
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (isNetworkAvailable(context)) {
            if (adsEnabled) {
                String packageName = context.getPackageName();
                listApi.getList(packageName).enqueue(new ListFetchCallback(this, context));

                try {
                    listApi.getLocalAds(packageName).enqueue(new LocalAdsCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Cleared after the fetch starts so later connectivity broadcasts do not request
                // again; network loss here, or a failed list fetch, sets it back.
                adsEnabled = false;
            }
        } else {
            adsEnabled = true;
            listener.onAdsUnavailable();
        }

    }

    public interface ConnectivityListener {
        void onNetworkChecked();

        void onAdsUnavailable();
    }
}
