// Stand-in for GreedyGame's banner/native ad view: a real view that shows nothing; k() loads and reports loaded.
package com.greedygame.core.adview.general;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class GGAdview extends FrameLayout {
    public String unitId;
    public int maxHeight;

    public GGAdview(Context context) {
        super(context);
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setAdsMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    /**
     * Always reports loaded; a real ad load can also fail.
     */
    public void k(x6.c_2 listener) {
        new Handler(Looper.getMainLooper()).post(listener::b);
    }
}
