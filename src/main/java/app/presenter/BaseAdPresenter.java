package app.presenter;

import s8.h_2;

/**
 * Base for presenters that render an ad into a view.
 */
public abstract class BaseAdPresenter {

    public AdView<?> adView;
    public MediationPresenter presenter;

    /**
     * Both arguments are checked at construction.
     */
    public BaseAdPresenter(MediationPresenter mMediationPresenter, AdView<?> mGGAdView) {
        h_2.e(mMediationPresenter, "mMediationPresenter");
        h_2.e(mGGAdView, "mGGAdView");
        this.presenter = mMediationPresenter;
        this.adView = mGGAdView;
    }

    /**
     * The view can be replaced after construction; render works on whichever view is set.
     */
    public final void setAdView(AdView<?> mAdView) {
        h_2.e(mAdView, "<set-?>");
        this.adView = mAdView;
    }

    public abstract void render();
}
