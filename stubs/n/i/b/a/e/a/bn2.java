// Stand-in for the Google Mobile Ads SDK (shrunk names): makes the ad manager for an ad unit.
package n.i.b.a.e.a;

import android.content.Context;

public final class bn2 {
    private final String adUnitId;

    public bn2(wm2 client, Context context, lm2 size, String adUnitId, ha adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public Object b(Context context, boolean remote) {
        return new zn2(adUnitId);
    }
}
