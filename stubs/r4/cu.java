// Stand-in for AdMob's ad-loader delegate; this one loads nothing.
package r4;

import android.os.RemoteException;

public class cu {
    public void b0(Object request) throws RemoteException {
    }
}
