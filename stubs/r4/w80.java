// Stand-in for AdMob's native ad implementation: a blank ad with empty texts and no icon or rating.
package r4;

import android.graphics.drawable.Drawable;

public class w80 extends c4.b_2 {
    public a_3 c;

    public String e() {
        return "";
    }

    public String c() {
        return "";
    }

    public String d() {
        return "";
    }

    public String b() {
        return "";
    }

    public Double i() {
        return null;
    }

    public void a() {
    }

    // An image asset: b is its drawable.
    public static class a_3 {
        public Drawable b;
    }
}
