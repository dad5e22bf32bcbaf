// Stand-in for the Google Mobile Ads SDK (shrunk names): the SDK-wide state that starts the SDK once and tells the listeners.
package n.i.b.a.e.a;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import n.i.b.a.a.b0.b;
import n.i.b.a.a.b0.c;

public final class rp2 {
    private static rp2 instance;
    /** Lock for the fields below. */
    public final Object c = new Object();
    /** Listeners waiting for the end of initialization. */
    public final List<c> b = new ArrayList<>();
    public mo2 d;
    /** Initialization running. */
    public boolean e;
    /** Initialization done. */
    public boolean f;
    /** Request configuration. */
    public final Object h = new Object();
    /** Status set when initialization is unavailable; tp2 reports it. */
    public b i;

    public static synchronized rp2 e() {
        if (instance == null) {
            instance = new rp2();
        }
        return instance;
    }

    /** Current status. */
    public b a() {
        return new sp2(this);
    }

    /** SDK version. */
    public String b() {
        return "20.0.0";
    }

    /** Creates the settings manager once. */
    public void d(Context context) {
        if (d == null) {
            d = new mo2();
        }
    }
}
