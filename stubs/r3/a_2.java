// Stand-in for AdMob's AppOpenAd: a load hands a blank ad to its callback; a show reports shown, then dismissed.
package r3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class a_2 {
    public p3.l_2 callback;

    public static void a(Context context, String unitId, p3.f_2 request, int orientation, a_3 loadCallback) {
        // Never reports a failure, unlike AdMob's network load.
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.b(new a_2()));
    }

    public void b(p3.l_2 callback) {
        this.callback = callback;
    }

    public void c(Activity activity) {
        // Nothing appears; AdMob reports dismissed only once the user closes the ad.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.d();
                callback.a();
            }
        });
    }

    // The load callback: a() failed, b() loaded.
    public abstract static class a_3 {
        public abstract void a(p3.m_2 error);

        public abstract void b(Object ad);
    }
}
