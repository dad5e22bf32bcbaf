// Stand-in for the Google Mobile Ads SDK (shrunk names): the handler on the main looper.
package n.i.b.a.e.a;

import android.os.Handler;
import android.os.Looper;

public final class ij {
    public static final Handler a = new Handler(Looper.getMainLooper());
}
