// Stand-in for AdMob's client holder: dr.a.c is the loader client factory.
package r4;

public class dr {
    public static final dr a = new dr();
    public final br c = new br();
}
