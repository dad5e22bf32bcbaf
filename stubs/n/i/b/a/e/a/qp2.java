// Stand-in for the Google Mobile Ads SDK (shrunk names): marks initialization done and tells the waiting listeners.
package n.i.b.a.e.a;

import java.util.ArrayList;
import java.util.List;

import n.i.b.a.a.b0.b;
import n.i.b.a.a.b0.c;

public final class qp2 {
    private final rp2 rp;

    public qp2(rp2 rp, Object unused) {
        this.rp = rp;
    }

    public void onInitializationFinished() {
        List<c> listeners;
        synchronized (rp.c) {
            rp.e = false;
            rp.f = true;
            listeners = new ArrayList<>(rp.b);
            rp.b.clear();
        }
        b status = rp.a();
        for (c listener : listeners) {
            listener.onInitializationComplete(status);
        }
    }
}
