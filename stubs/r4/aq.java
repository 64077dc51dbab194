// Stand-in for AdMob's request converter: a() turns a request into what the loader takes.
package r4;

import android.content.Context;

public class aq {
    public static final aq a = new aq();

    public Object a(Context context, pt request) {
        return request;
    }
}
