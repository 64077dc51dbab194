// Stand-in for the crop view library's animation callback (not served): start, update, end.
package x7;

public interface b_2 {
    void a();

    void b(float phase);

    void c();
}
