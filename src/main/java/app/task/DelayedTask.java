/*
 * schedule posts the runnable at once and returns it paired with its handler. Each call makes its
 * own main-looper Handler, so removing one task from its handler never touches another task made
 * through schedule.
 */
package app.task;

import android.os.Handler;
import android.os.Looper;

/** A runnable posted on the main looper after a delay; removing it from handler cancels it. */
public final class DelayedTask {
    public final Handler handler;
    public final Runnable runnable;

    public DelayedTask(Handler handler, Runnable runnable) {
        this.handler = handler;
        this.runnable = runnable;
    }

    public static DelayedTask schedule(long delayMs, Runnable runnable) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(runnable, delayMs);
        return new DelayedTask(handler, runnable);
    }
}
