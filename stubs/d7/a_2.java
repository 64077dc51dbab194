// Stand-in for GreedyGame's ad error codes.
package d7;

public enum a_2 {
    NO_FILL
}
