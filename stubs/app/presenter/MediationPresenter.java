// Stand-in for GreedyGame's mediation presenter; it records whether its ad was shown.
package app.presenter;

public class MediationPresenter {
    public boolean adShown;

    public void setAdShown(boolean adShown) {
        this.adShown = adShown;
    }
}
