// Stand-in for GreedyGame's SDK entry point: a.initWith() keeps the config.
package com.greedygame.core;

public class GreedyGameAds {
    public static final GreedyGameAds a = new GreedyGameAds();
    public AppConfig config;

    /**
     * Ignores the listener; the SDK reports initialization to it.
     */
    public void initWith(AppConfig config, Object listener) {
        this.config = config;
    }
}
