// Stand-in for the Google Mobile Ads SDK (shrunk names): its log helpers.
package n.i.b.a.b.l;

import android.util.Log;

public final class d {
    private static final String TAG = "Ads";

    private d() {}

    public static void R1(String message) {
        Log.i(TAG, message);
    }

    public static void H1(String message, Throwable thrown) {
        Log.e(TAG, message, thrown);
    }

    public static void M1(String message, Throwable thrown) {
        Log.w(TAG, message, thrown);
    }
}
