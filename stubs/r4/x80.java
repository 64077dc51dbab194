// Stand-in for AdMob's wrapper of an OnNativeAdLoadedListener.
package r4;

public class x80 {
    public final c4.b_2.c_2 a;

    public x80(c4.b_2.c_2 listener) {
        this.a = listener;
    }
}
