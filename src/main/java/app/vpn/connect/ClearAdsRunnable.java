/*
 * Timeout task that InterAdLoader schedules: it runs the caller's callback, if there is one, then
 * releases the loader, which detaches the ad listener so a later load does not run the callback
 * again.
 */
package app.vpn.connect;

import kotlin.jvm.internal.Intrinsics;

public final class ClearAdsRunnable implements Runnable {
    public final Runnable callback;

    public final InterAdLoader loader;

    public ClearAdsRunnable(Runnable callback, InterAdLoader loader) {
        this.callback = callback;
        this.loader = loader;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        Intrinsics.checkNotNullParameter(loader, "this$0");
        if (callback != null) {
            callback.run();
        }
        loader.release();
    }
}
