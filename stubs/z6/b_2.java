// Stand-in for GreedyGame's app-open listener: b() loaded, g() opened, e() closed, h() show failed, a() load failed.
package z6;

public interface b_2 {
    void a(d7.a_2 error);

    void b();

    void e();

    void g();

    void h();
}
