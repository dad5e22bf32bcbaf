// Stand-in for the Google Mobile Ads SDK (shrunk names): the interstitial ad.
package n.i.b.a.a;

import android.content.Context;

import n.i.b.a.e.a.np2;
import n.i.b.a.e.a.zn2;

public final class n_2 {
    public final np2 a = new np2();
    private String adUnitId;
    private c listener;

    public n_2(Context context) {}

    /** Sets the ad unit id. */
    public void d(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Whether an ad is loaded and not yet shown. */
    public boolean a() {
        return a.e != null && a.e.isLoaded();
    }

    /** Sets the listener. */
    public void c(c listener) {
        this.listener = listener;
    }

    /** Loads an ad; the listener hears the answer on the main looper. */
    public void b(f request) {
        if (a.e == null) {
            a.e = new zn2(adUnitId);
        }
        a.e.setAdListener(listener);
        a.e.load();
    }

    /** Shows the loaded ad. */
    public void f() {
        a.e.showInterstitial();
    }
}
