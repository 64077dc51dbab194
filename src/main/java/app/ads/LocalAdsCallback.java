/*
 * Retrofit callback that publishes the local ads list into the shared localAdsLiveData; on failure
 * only the stack trace is printed and observers keep the previous value.
 */
package app.ads;

import static app.ads.AdManager.localAdsLiveData;

import com.quaronex.photoflak.AdsIntegration.service.api.LocalAdModel;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LocalAdsCallback implements Callback<List<LocalAdModel>> {
    public LocalAdsCallback(ConnectivityReceiver receiver) { }

    @Override
    public void onResponse(Call<List<LocalAdModel>> call, Response<List<LocalAdModel>> response) {
        if (response.isSuccessful()) {
            // setValue needs the main thread, which Retrofit's Android callbacks run on.
            if (response.body() != null) {
                ((MutableLiveData<List<LocalAdModel>>) localAdsLiveData).setValue(response.body());
            }
        }
    }

    @Override
    public void onFailure(Call<List<LocalAdModel>> call, Throwable throwable) {
        throwable.printStackTrace();
    }
}
