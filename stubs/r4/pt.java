// Stand-in for AdMob's built ad request.
package r4;

public class pt {
    public pt(ot params) {
    }
}
