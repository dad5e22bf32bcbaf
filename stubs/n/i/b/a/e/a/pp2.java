// Stand-in for the Google Mobile Ads SDK (shrunk names): the follow-up work after initialization (none here).
package n.i.b.a.e.a;

import android.content.Context;

public final class pp2 {
    public pp2(rp2 rp, Context context) {}
}
