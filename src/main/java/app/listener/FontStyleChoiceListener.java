/*
 * Applies the style picked in TextActivity's font style dialog: it stores the Typeface style on
 * the activity, redraws the preview text with it and closes the dialog.
 */
package app.listener;

import android.content.DialogInterface;
import android.graphics.Typeface;

import com.quaronex.photoflak.Activity.TextActivity;

public class FontStyleChoiceListener implements DialogInterface.OnClickListener {
    public final TextActivity textActivity;

    public FontStyleChoiceListener(TextActivity textActivity){
        this.textActivity = textActivity;
    }

    /**
     * Dialog entries 0 to 3 pick the Typeface styles NORMAL, BOLD, ITALIC and BOLD_ITALIC, and any
     * other value falls back to NORMAL.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 3) {
            textActivity.fontStyle = Typeface.BOLD_ITALIC;
        } else if (which == 2) {
            textActivity.fontStyle = Typeface.ITALIC;
        } else if (which == 1) {
            textActivity.fontStyle = Typeface.BOLD;
        } else {
            textActivity.fontStyle = Typeface.NORMAL;
        }
        // A null typeface keeps the default family; the stored fontStyle is also the checked item
        // when FontStyleDialogListener reopens the dialog.
        textActivity.previewText.setTypeface(null, textActivity.fontStyle);
        textActivity.previewText.invalidate();
        dialog.dismiss();
    }
}
