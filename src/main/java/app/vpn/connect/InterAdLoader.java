/*
 * Loads one interstitial ad and runs a caller's callback when the ad loads or a timeout ends,
 * whichever comes first. The timeout is a ClearAdsRunnable and the listener is an InterAdCallback;
 * each runs the callback and then calls release, which cancels the timeout and detaches the
 * listener.
 */
package app.vpn.connect;

import android.content.Context;

import com.common.ads.ad.BaseInterAd;

import app.task.DelayedTask;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import ads.config.Position;

public final class InterAdLoader {
    public BaseInterAd interAd;
    public DelayedTask timeout;

    public InterAdLoader(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
    }

    public static void loadInterAdDefaults(InterAdLoader loader, Context context, Position position, Runnable runnable, Integer timeoutDelay, int mask) {
        // A set flag leaves out the callback (4) or the timeout (8); a clear one keeps what was given.
        int runnableDefaultFlag = mask & 4;
        int timeoutDefaultFlag = mask & 8;
        // With mask 12 both bits are set, so the runnable and the delay both become null.
        loader.loadInterAd(context, position, runnableDefaultFlag != 0 ? null : runnable, timeoutDefaultFlag != 0 ? null : timeoutDelay);
    }

    public final BaseInterAd getInterAd() {
        return interAd;
    }

    /**
     * Loads with no callback and no timeout.
     */
    public final void loadInterAd(Context context, Position position) {
        loadInterAdDefaults(this, context, position, null, null, 12);
    }

    /**
     * Leaves interAd in place, so an ad that has already loaded still satisfies the next
     * loadInterAd call at once.
     */
    public final void release() {
        if (this.interAd != null) {
            this.interAd.setAdListener(null);
        }
        if (this.timeout != null) {
            this.timeout.handler.removeCallbacks(this.timeout.runnable);
        }
        this.timeout = null;
    }

    public final void loadInterAd(Context context, Position position, Runnable onLoaded, Integer timeoutDelay) {
        Intrinsics.checkNotNullParameter(context, "context");
        // With a null position no ad loads, and the callback runs at once.
        if (position == null) {
            if (onLoaded != null) {
                onLoaded.run();
                return;
            }
            return;
        }
        // An ad that has already loaded needs no timeout or listener, so the callback runs at
        // once.
        if (this.interAd != null && this.interAd.isLoaded()) {
            if (onLoaded != null) {
                onLoaded.run();
                return;
            }
            return;
        }
        // A null delay means no timeout, so the callback then waits only for the ad to load. A
        // timeout still pending from an earlier call is cancelled: only the newest callback runs.
        if (this.timeout != null) {
            this.timeout.handler.removeCallbacks(this.timeout.runnable);
        }
        // Example: a delay of 3000 schedules a ClearAdsRunnable that runs onLoaded after that
        // delay unless the ad loads first.
        this.timeout = timeoutDelay == null ? null : DelayedTask.schedule(timeoutDelay.intValue(), new ClearAdsRunnable(onLoaded, this));
        InterAdCallback callback = new InterAdCallback(onLoaded, this);
        // Points an ad that is still loading at the newest callback before deciding whether to
        // start a new load.
        if (this.interAd != null) {
            this.interAd.setAdListener(callback);
        }
        // A load already in progress is left to finish, and no second ad is created.
        if (this.interAd != null && this.interAd.isLoading()) {
            return;
        }
        // Only "FB" and "google" have a factory; any other network returns here with no ad, so
        // only the timeout, if one was set, runs the callback.
        Function2<Context, String, BaseInterAd> adFactory = MapsKt.mapOf(new Pair<>("FB", new InterAdFactory(2, position)), new Pair<>("google", new InterAdFactory(3, position))).get(position.getAdv());
        if (adFactory == null) {
            return;
        }
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
        this.interAd = adFactory.invoke(applicationContext, position.getPos_id());
        if (this.interAd != null) {
            this.interAd.loadAd();
        }
        if (this.interAd == null) {
            return;
        }
        this.interAd.setAdListener(callback);
    }
}
