// Stand-in for GreedyGame's ad request.
package u6;

public class e_2 {
}
