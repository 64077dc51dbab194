// Stand-in for AdMob's AdView (banner).
package p3;

import android.content.Context;

public class i_2 extends k_2 {
    public i_2(Context context) {
        super(context);
    }
}
