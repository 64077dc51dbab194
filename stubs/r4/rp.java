// Stand-in for AdMob's wrapper of an AdListener.
package r4;

public class rp {
    public final p3.c_2 a;

    public rp(p3.c_2 listener) {
        this.a = listener;
    }
}
