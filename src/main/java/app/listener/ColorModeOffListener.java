/*
 * Makes TextActivity's second colour the active one: it clears firstColorSelected and sets the
 * button images so only the second button shows its hover state.
 */
package app.listener;

import android.view.View;

import com.quaronex.photoflak.Activity.TextActivity;
import com.quaronex.photoflak.R;

public final class ColorModeOffListener implements View.OnClickListener {

    public final TextActivity textActivity;

    public ColorModeOffListener(TextActivity textActivity) {
        this.textActivity = textActivity;
    }

    @Override
    public final void onClick(android.view.View view) {
        textActivity.firstColorSelected = false;
        textActivity.firstColorButton.setImageResource(R.drawable.btn_color1);
        textActivity.secondColorButton.setImageResource(R.drawable.btn_color2_hover);
    }
}
