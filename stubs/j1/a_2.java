// Stand-in for AdMob's logger.
package j1;

import android.util.Log;

public class a_2 {
    public static void A1(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void t1(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
