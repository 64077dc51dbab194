/*
 * Switches TextActivity to its third tab: after the activity's helpers hide indicators and panels,
 * it makes the third indicator and third panel visible.
 */
package app.listener;

import android.view.View;

import com.quaronex.photoflak.Activity.TextActivity;

public final class ThirdTextPanelShowListener
        implements View.OnClickListener {

    public final TextActivity textActivity;

    public ThirdTextPanelShowListener(TextActivity textActivity) {
        this.textActivity = textActivity;
    }

    @Override
    public final void onClick(android.view.View view) {
        textActivity.hideIndicators();
        textActivity.thirdIndicator.setVisibility(View.VISIBLE);
        textActivity.hidePanels();
        textActivity.thirdPanel.setVisibility(View.VISIBLE);
    }
}
