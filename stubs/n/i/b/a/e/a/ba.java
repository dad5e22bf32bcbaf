// Stand-in for the Google Mobile Ads SDK (shrunk names): the mediation adapters' starter (no adapters here).
package n.i.b.a.e.a;

import android.content.Context;

public final class ba {
    public static ba a;

    public void a(Context context, String unused) {}
}
