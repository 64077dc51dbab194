// Stand-in for the crop view library's error callback (not served).
package y7;

public interface a_2 {
    void a(Throwable e);
}
