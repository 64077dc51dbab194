// Stand-in for AdMob's OnInitializationCompleteListener.
package u3;

public interface c_2 {
    void a(b_2 status);
}
