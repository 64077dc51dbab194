// Stand-in for GreedyGame's internal ad listener.
package t6;

public interface c_2 {
}
