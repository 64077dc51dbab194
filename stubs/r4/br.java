// Stand-in for AdMob's internal ad-loader client factory.
package r4;

public class br {
}
