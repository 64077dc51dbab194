// Stand-in for GreedyGame's ad view load listener: a() failed, b() loaded, c()/d()/f() refresh and overlay events.
package x6;

public interface c_2 {
    void a(d7.a_2 error);

    void b();

    void c();

    void d();

    void f();
}
