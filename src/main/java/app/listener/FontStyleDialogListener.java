/*
 * Opens a cancelable single-choice dialog of the R.array.FontStyle entries, with TextActivity's
 * current fontStyle checked, and hands the pick to FontStyleChoiceListener.
 */
package app.listener;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.quaronex.photoflak.Activity.TextActivity;
import com.quaronex.photoflak.R;

import java.util.Objects;

public final class FontStyleDialogListener implements View.OnClickListener {

    public final TextActivity textActivity;

    public FontStyleDialogListener(TextActivity textActivity) {
        this.textActivity = textActivity;
    }

    @Override
    public final void onClick(android.view.View view) {
        Objects.requireNonNull(textActivity);
        try {
            AlertDialog.Builder builder =
                    new AlertDialog.Builder(textActivity);
            builder.setCancelable(true);

            // Typeface styles run 0 to 3 in the choice listener's order, so the stored style
            // doubles as the checked position; the array must list styles in that order.
            builder
                    .setSingleChoiceItems(
                    builder.getContext().getResources().getTextArray(R.array.FontStyle),
            textActivity.fontStyle,
            new FontStyleChoiceListener(textActivity));

            builder.create().show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
