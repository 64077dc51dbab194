// Stand-in for the crop view library's save callback (not served).
package y7;

public interface c_2 extends a_2 {
}
