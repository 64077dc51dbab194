// Stand-in for GreedyGame's AppOpenAds holder: a is the app-open ad manager.
package z6;

public class c_2 {
    public static final y6.i_2 a = new y6.i_2();
}
