// Stand-in for AdMob's native-ad adapter wrapper.
package r4;

public class t50 {
}
