// Stand-in for AdMob's LoadAdError.
package p3;

public class m_2 extends a_2 {
    public m_2(String message) {
        super(message);
    }
}
