/*
 * Forwards a click to TextActivity.submitText, so all the work the clicked view triggers lives in
 * that activity method.
 */
package app.listener;

import android.view.View;

import com.quaronex.photoflak.Activity.TextActivity;

public final class TextActionClickListener
        implements View.OnClickListener {

    public final TextActivity textActivity;

    public TextActionClickListener(TextActivity textActivity) {
        this.textActivity = textActivity;
    }

    @Override
    public final void onClick(android.view.View view) {
        textActivity.submitText();
    }
}
