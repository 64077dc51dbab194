/*
 * Declares the contract for an ad placement controller: loading, showing and hiding, stopping,
 * refreshing and resuming, observers, sizing and layout settings, and a final release. An
 * implementation is bound to a GGAdview together with a listener and exposes its callback and its
 * ad layout.
 */
package app.adview;

import android.view.ViewGroup;

import com.greedygame.core.adview.general.GGAdview;

import java.util.Observer;

import d7.d_2;

import t7.n3_2;

import u6.e_2;

public interface AdController {
    void start();

    void load();

    boolean isReady();

    boolean isLoading();

    void show();

    void hide();

    void reset();

    String getPlacement();

    void stop();

    void refresh();

    void resume();

    void addObserver(Observer observer);

    String getAdUnitId();

    void attachRequest(e_2 request);

    void bind(GGAdview gGAdview, t6.c_2 adListener);

    void setUrl(String url);

    void update();

    void setDimensions(int width, int height);

    void setCallback(d_2 callback);

    void setAdListener(x6.c_2 adListener);

    void setVisible(boolean visible);

    void setLayoutParams(ViewGroup.LayoutParams layoutParams);

    void release();

    d_2 getCallback();

    n3_2 getAdLayout();
}
