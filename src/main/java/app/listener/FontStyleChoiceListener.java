package app.listener;

import android.content.DialogInterface;

import com.quaronex.photoflak.Activity.TextActivity;

public class FontStyleChoiceListener implements DialogInterface.OnClickListener {
    public final TextActivity textActivity;

    public FontStyleChoiceListener(TextActivity textActivity){
        this.textActivity = textActivity;
    }

    /**
     * Values 0 to 3 match the Typeface style constants NORMAL, BOLD, ITALIC and BOLD_ITALIC. The
     * i-th dialog entry gets style i, and any other value falls back to 0.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 3) {
            textActivity.fontStyle = 3;
        } else if (which == 2) {
            textActivity.fontStyle = 2;
        } else if (which == 1) {
            textActivity.fontStyle = 1;
        } else {
            textActivity.fontStyle = 0;
        }
        // A null family keeps the default typeface with only the style changed.
        textActivity.previewText.setTypeface(null, textActivity.fontStyle);
        textActivity.previewText.invalidate();
        dialog.dismiss();
    }
}
