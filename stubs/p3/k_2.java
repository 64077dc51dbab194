// Stand-in for AdMob's BaseAdView: a real view that shows nothing; a load reports loaded to its listener.
package p3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class k_2 extends FrameLayout {
    public String adUnitId;
    public g_2 adSize;
    public c_2 listener;

    public k_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(g_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    // Loads an ad: the listener set by then hears that it loaded.
    public void a(f_2 request) {
        // Always reports loaded and ignores the request, unit id and size; AdMob fetches an ad,
        // can fail, and needs unit id and size set.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.e();
        });
    }
}
