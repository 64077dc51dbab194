// Stand-in for AdMob's native ad-loader builder task: d() makes the loader for the unit id.
package r4;

import android.content.Context;

public class uq {
    public final String unitId;

    public uq(br client, Context context, String unitId, t50 adapter) {
        this.unitId = unitId;
    }

    public ur d(Context context, boolean remote) {
        return new ur(unitId);
    }
}
