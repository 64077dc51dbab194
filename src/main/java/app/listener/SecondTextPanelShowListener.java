/*
 * Switches TextActivity to its second tab: after the activity's helpers hide indicators and
 * panels, it makes the second indicator and second panel visible.
 */
package app.listener;

import android.view.View;

import com.quaronex.photoflak.Activity.TextActivity;

public final class SecondTextPanelShowListener
        implements View.OnClickListener {

    public final TextActivity textActivity;

    public SecondTextPanelShowListener(TextActivity textActivity) {
        this.textActivity = textActivity;
    }

    @Override
    public final void onClick(android.view.View view) {
        textActivity.hideIndicators();
        textActivity.secondIndicator.setVisibility(View.VISIBLE);
        textActivity.hidePanels();
        textActivity.secondPanel.setVisibility(View.VISIBLE);
    }
}
