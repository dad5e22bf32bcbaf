/*
 * All fields are plain statics. app stays null until App.onCreate assigns it, and isEnabled starts
 * false.
 */
package app.util.log;

import android.app.Application;

/**
 * The app's one debug switch and application reference. The five-tap handler on the main title
 * turns it on; every debug log and toast of the app and the ads library reads it.
 */
public final class DebugLog {
    public static boolean isEnabled;
    public static long firstClickTime;
    public static int clickCount;
    public static Application app;

    private DebugLog() {}
}
