package app.listener;

import android.view.View;

import com.quaronex.photoflak.Activity.TextActivity;
import com.quaronex.photoflak.R;

import java.util.Objects;

public final class FontStyleDialogListener implements View.OnClickListener {

    public final TextActivity textActivity;

    public FontStyleDialogListener(TextActivity textActivity) {
        this.textActivity = textActivity;
    }

    /**
     * The current fontStyle is handed to the dialog, and FontStyleChoiceListener receives the
     * pick.
     */
    @Override
    public final void onClick(android.view.View view) {
        TextActivity activity = this.textActivity;
        Objects.requireNonNull(activity);
        try {
            g.g_2.a_2 builder =
                    new g.g_2.a_2(activity);
            builder.a.k = true;

            builder.a
                    .m =
                    builder.a.a.getResources().getTextArray(R.array.FontStyle);
            builder.a.o = new FontStyleChoiceListener(activity);
            builder.a.q = activity.fontStyle;
            builder.a.p = true;

            builder.a().show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
