// Stand-in for AdMob's AdSize (anchored adaptive banner size).
package p3;

import android.content.Context;

public class g_2 {
    public final int width;

    public g_2(int width) {
        this.width = width;
    }

    public static g_2 a(Context context, int width) {
        return new g_2(width);
    }
}
