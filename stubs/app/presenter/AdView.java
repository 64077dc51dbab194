// Stand-in for GreedyGame's ad view holder that presenters render into.
package app.presenter;

public class AdView<T> {
}
