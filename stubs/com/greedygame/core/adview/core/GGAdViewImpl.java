// Stand-in for GreedyGame's ad view implementation; e is its load listener.
package com.greedygame.core.adview.core;

public class GGAdViewImpl {
    public x6.c_2 e;
}
