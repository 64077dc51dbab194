// Stand-in for AdMob's precondition checks.
package k4;

public class j_2 {
    public static <T> T d(T value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }
}
