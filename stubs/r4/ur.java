// Stand-in for AdMob's native ad loader: a load hands a blank native ad to the renderer, then tells the listener it loaded.
package r4;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public class ur extends cu {
    public final String unitId;
    public x80 renderer;
    public rp listener;

    public ur(String unitId) {
        this.unitId = unitId;
    }

    public void e4(x80 renderer) throws RemoteException {
        this.renderer = renderer;
    }

    public void d1(rp listener) throws RemoteException {
        this.listener = listener;
    }

    public void e1(px options) throws RemoteException {
    }

    public bu b() throws RemoteException {
        return new bu(this);
    }

    @Override
    public void b0(Object request) {
        // Always delivers a blank native ad; AdMob's loader requests one and can report a failure.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (renderer != null) renderer.a.a(new w80());
            if (listener != null) listener.a.e();
        });
    }
}
