/*
 * Abstract presenter that pairs a MediationPresenter with the AdView it draws into. Subclasses
 * implement render, and setAdView lets the view be replaced later.
 */
package app.presenter;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseAdPresenter {

    public AdView<?> adView;
    public MediationPresenter presenter;

    public BaseAdPresenter(MediationPresenter mMediationPresenter, AdView<?> mGGAdView) {
        Intrinsics.checkNotNullParameter(mMediationPresenter, "mMediationPresenter");
        Intrinsics.checkNotNullParameter(mGGAdView, "mGGAdView");
        this.presenter = mMediationPresenter;
        this.adView = mGGAdView;
    }

    public final void setAdView(AdView<?> mAdView) {
        // Null is rejected here, as it is in the constructor.
        Intrinsics.checkNotNullParameter(mAdView, "<set-?>");
        this.adView = mAdView;
    }

    public abstract void render();
}
