// Stand-in for AdMob's ad-loader proxy: b0() loads through its delegate.
package r4;

import android.os.RemoteException;

public class bu {
    public final cu delegate;

    public bu(cu delegate) {
        this.delegate = delegate;
    }

    public void b0(Object request) throws RemoteException {
        delegate.b0(request);
    }
}
