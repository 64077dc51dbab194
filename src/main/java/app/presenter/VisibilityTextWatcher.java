/*
 * Text watcher that hides its text view once the edited text becomes empty and shows it again when
 * text appears. Only afterTextChanged acts; the other two callbacks only reject null input.
 */
package app.presenter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.greedygame.core.mediation.GGTextView;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class VisibilityTextWatcher implements TextWatcher {

    public final GGTextView textView;

    public VisibilityTextWatcher(GGTextView textView) {
        this.textView = textView;
    }

    @Override public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Nothing happens here beyond the null check; the visibility update waits for
        // afterTextChanged.
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }

    @Override public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }

    @Override public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "editable");
        // A null text view throws NullPointerException here. GONE, unlike INVISIBLE, also gives up
        // the view's layout space.
        Objects.requireNonNull(textView);
        // Hide the view while it has no text
        textView.setVisibility(TextUtils.isEmpty(editable.toString()) ? View.GONE : View.VISIBLE);
    }
}
