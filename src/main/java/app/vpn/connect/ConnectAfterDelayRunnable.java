/*
 * Releases the disconnect loader, then asks the shared connect loader to load an ad picked from
 * AdSelector.midAds and to run the given runnable when the ad loads or after a 3000 timeout.
 */
package app.vpn.connect;

import android.content.Context;

import app.ads.select.AdSelector;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectAfterDelayRunnable implements Runnable {
    public final Context context;
    public final Runnable runnable;

    public ConnectAfterDelayRunnable(Context context, Runnable runnable) {
        this.context = context;
        this.runnable = runnable;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(runnable, "$r");
        // Release cancels the secondary loader's timeout and detaches its listener, so its earlier
        // callback cannot fire.
        SecondaryAdLoaderProvider.getLoader().release();
        AdLoaderProvider.getLoader().loadInterAd(context, AdSelector.pickAd(AdSelector.midAds), runnable, 3000);
    }
}
