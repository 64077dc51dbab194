// Stand-in for AdMob's AdRequest (built from its Builder a_2).
package p3;

import android.os.Bundle;

public class f_2 {
    public final Bundle extras;

    public f_2(a_2 builder) {
        this.extras = builder.extras;
    }

    public static class a_2 {
        public final Bundle extras = new Bundle();

        // Adds network extras for an adapter class.
        public a_2 a(Class<?> adapter, Bundle bundle) {
            extras.putBundle(adapter.getName(), bundle);
            return this;
        }
    }
}
