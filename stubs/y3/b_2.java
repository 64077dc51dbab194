// Stand-in for AdMob's InterstitialAdLoadCallback: a() failed, b() loaded.
package y3;

public abstract class b_2 {
    public abstract void a(p3.m_2 error);

    public abstract void b(Object ad);
}
