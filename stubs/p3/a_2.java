// Stand-in for AdMob's AdError: b is its message.
package p3;

public class a_2 {
    public final String b;

    public a_2(String message) {
        this.b = message;
    }

    @Override
    public String toString() {
        return b;
    }
}
