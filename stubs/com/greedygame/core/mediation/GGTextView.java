// Stand-in for GreedyGame's text view for mediated ads.
package com.greedygame.core.mediation;

import android.content.Context;
import android.widget.TextView;

public class GGTextView extends TextView {
    public GGTextView(Context context) {
        super(context);
    }
}
