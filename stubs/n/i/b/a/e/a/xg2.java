// Stand-in for the Google Mobile Ads SDK (shrunk names): a loaded app-open ad, shown through its ad manager.
package n.i.b.a.e.a;

import n.i.b.a.a.m_2;
import n.i.b.a.a.w.b;

public final class xg2 extends b {
    public final zn2 a;
    public final Callbacks b = new Callbacks();

    public xg2(zn2 manager) {
        this.a = manager;
    }

    public static final class Callbacks {
        /** Full-screen content callback. */
        public m_2 e;
    }
}
