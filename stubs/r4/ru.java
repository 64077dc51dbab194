// Stand-in for AdMob's video options parcel.
package r4;

public class ru {
    public ru(p3.t_2 options) {
    }
}
