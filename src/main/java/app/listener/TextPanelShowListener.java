package app.listener;

import android.view.View;

import com.quaronex.photoflak.Activity.TextActivity;

public final class TextPanelShowListener
        implements View.OnClickListener {

    public final TextActivity textActivity;

    public TextPanelShowListener(TextActivity textActivity) {
        this.textActivity = textActivity;
    }

    /**
     * This shows the first tab. Indicators and panels are hidden first so only one of each stays
     * visible.
     */
    @Override
    public final void onClick(android.view.View view) {

        TextActivity activity = this.textActivity;
        activity.hideIndicators();
        activity.firstIndicator.setVisibility(View.VISIBLE);
        // Only this tab sets firstTabExtra visible. The other tab listeners do not set it.
        activity.firstTabExtra.setVisibility(View.VISIBLE);
        activity.hidePanels();
        activity.firstPanel.setVisibility(View.VISIBLE);
    }
}
