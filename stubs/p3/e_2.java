// Stand-in for AdMob's AdLoader: context b, loader delegate c, request converter a.
package p3;

import android.content.Context;

public class e_2 {
    public final Context b;
    public final r4.bu c;
    public final r4.aq a;

    public e_2(Context context, r4.bu delegate, r4.aq converter) {
        this.b = context;
        this.c = delegate;
        this.a = converter;
    }
}
