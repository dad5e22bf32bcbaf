/*
 * Small string and logging helpers used by the debug output.
 */
package app.util;

import android.os.Looper;
import android.util.Log;

public final class Utils {
    private Utils() {}

    /**
     * A null value is rendered as "null".
     */
    public static String concatObject(String prefix, Object value) {
        return prefix + value;
    }

    /**
     * Logs prefix + text under tag and returns the main looper, so callers can toast when they run
     * on it.
     */
    public static Looper logErrorMainLooper(String prefix, String text, String tag) {
        // Logs at error level on every call, from whatever thread calls it.
        Log.e(tag, prefix + text);
        return Looper.getMainLooper();
    }
}
