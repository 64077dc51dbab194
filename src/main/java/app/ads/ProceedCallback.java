/*
 * Adapter from AdManager.LoadListener to ConnectivityListener: when loading completes, the
 * listener's onNetworkChecked continues the startup flow.
 */
package app.ads;

public final class ProceedCallback implements AdManager.LoadListener {
    public final ConnectivityReceiver.ConnectivityListener callback;

    public ProceedCallback(ConnectivityReceiver.ConnectivityListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onAdsComplete() {
        callback.onNetworkChecked();
    }
}
