// Stand-in for GreedyGame's app-open ad manager: a load reports loaded; a show reports opened, then closed.
package y6;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class i_2 {
    public z6.b_2 listener;

    public void f(z6.b_2 listener) {
        this.listener = listener;
    }

    public void b(String unitId) {
        // Always reports loaded; GreedyGame's real load can fail.
        new Handler(Looper.getMainLooper()).post(() -> listener.b());
    }

    public void e(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.g();
            listener.e();
        });
    }
}
