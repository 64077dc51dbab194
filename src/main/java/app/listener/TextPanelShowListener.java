/*
 * Switches TextActivity to its first tab: after the activity's helpers hide indicators and panels,
 * it shows the first indicator and panel. It also shows firstTabExtra, which the second and third
 * tab listeners leave alone.
 */
package app.listener;

import android.view.View;

import com.quaronex.photoflak.Activity.TextActivity;

public final class TextPanelShowListener
        implements View.OnClickListener {

    public final TextActivity textActivity;

    public TextPanelShowListener(TextActivity textActivity) {
        this.textActivity = textActivity;
    }

    @Override
    public final void onClick(android.view.View view) {
        textActivity.hideIndicators();
        textActivity.firstIndicator.setVisibility(View.VISIBLE);
        textActivity.firstTabExtra.setVisibility(View.VISIBLE);
        textActivity.hidePanels();
        textActivity.firstPanel.setVisibility(View.VISIBLE);
    }
}
