// Stand-in for GreedyGame's interstitial listener: b() loaded, g() opened, e() closed, h() show failed, a() load failed.
package b7;

public interface a_2 {
    void a(d7.a_2 error);

    void b();

    void e();

    void g();

    void h();
}
