// Stand-in for AdMob's AdListener: c() failed to load, e() loaded.
package p3;

public abstract class c_2 {
    public void c(m_2 error) {
    }

    public void e() {
    }
}
