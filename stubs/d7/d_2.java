// Stand-in for GreedyGame's ad view callback.
package d7;

public interface d_2 {
}
