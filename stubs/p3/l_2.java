// Stand-in for AdMob's FullScreenContentCallback: a() dismissed, b() failed to show, d() shown.
package p3;

public abstract class l_2 {
    public void a() {
    }

    public void b(a_2 error) {
    }

    public void d() {
    }
}
