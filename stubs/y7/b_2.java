// Stand-in for the crop view library's crop callback (not served).
package y7;

public interface b_2 extends a_2 {
}
