package app.ads;

import static app.ads.AdsManager.localAdsLiveData;

import com.quaronex.photoflak.AdsIntegration.service.api.LocalAdModel;

import java.util.List;

public class LocalAdsCallback implements r9.f_2<List<LocalAdModel>> {
    public LocalAdsCallback(ConnectivityReceiver receiver) { }

    @Override
    public void a(r9.d_2<List<LocalAdModel>> call, r9.a0_2<List<LocalAdModel>> response) {
        if (response.a()) {
            if (response.b != null) {
                ((x0.o_2) localAdsLiveData).h(response.b);
            }
        }
    }

    @Override
    public void b(r9.d_2<List<LocalAdModel>> call, Throwable throwable) {
        throwable.printStackTrace();
    }
}
