/*
 * Click listener that marks its MediationPresenter's ad as shown on any click, whatever view was
 * clicked.
 */
package app.presenter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PresenterClickListener implements View.OnClickListener {

    public final MediationPresenter presenter;

    public PresenterClickListener(MediationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public final void onClick(View view) {
        // Throws if the listener was built with a null presenter.
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        presenter.setAdShown(true);
    }
}
