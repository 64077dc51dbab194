// Stand-in for AdMob's InitializationStatus.
package u3;

public class b_2 {
}
