// Stand-in for the Google Mobile Ads SDK (shrunk names): the initialization status.
package n.i.b.a.e.a;

import n.i.b.a.a.b0.b;

public final class sp2 implements b {
    public sp2(rp2 rp) {}
}
