// Stand-in for AdMob's MobileAds initializer: a() reports the SDK ready to the listener.
package u3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class a_2 {
    public static void a(Context context, c_2 listener) {
        // Reports ready without starting anything, unlike AdMob, which starts the SDK first.
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new b_2()));
    }
}
