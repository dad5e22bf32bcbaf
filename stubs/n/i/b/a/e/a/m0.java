// Stand-in for the Google Mobile Ads SDK (shrunk names): the feature flags and their reader.
package n.i.b.a.e.a;

import android.content.Context;

public final class m0 {
    /** Initialization functionality available. */
    public static final c0<Boolean> a3 = new c0<>(true);

    /** Loads the flags; they are fixed here. */
    public static void a(Context context) {}

    public <T> T a(c0<T> flag) {
        return flag.value;
    }
}
