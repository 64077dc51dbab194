// Stand-in for GreedyGame's ad layout.
package t7;

public class n3_2 {
}
