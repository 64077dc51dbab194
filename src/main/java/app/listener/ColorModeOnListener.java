/*
 * Makes TextActivity's first colour the active one: it sets firstColorSelected and swaps the
 * button images so only the first button shows its hover state, the mirror of
 * ColorModeOffListener.
 */
package app.listener;

import android.view.View;

import com.quaronex.photoflak.Activity.TextActivity;
import com.quaronex.photoflak.R;

public final class ColorModeOnListener implements View.OnClickListener {

    public final TextActivity textActivity;

    public ColorModeOnListener(TextActivity textActivity) {
        this.textActivity = textActivity;
    }

    @Override
    public final void onClick(android.view.View view) {
        textActivity.firstColorSelected = true;
        textActivity.firstColorButton.setImageResource(R.drawable.btn_color1_hover);
        textActivity.secondColorButton.setImageResource(R.drawable.btn_color2);
    }
}
