/*
 * Load listener that InterAdLoader attaches to its ad: once the ad loads it runs the callback, if
 * there is one, then releases the loader, which cancels the pending timeout.
 */
package app.vpn.connect;

import com.common.ads.ad.SimpleAdCallback;

public final class InterAdCallback extends SimpleAdCallback {
    public final Runnable onLoaded;
    public final InterAdLoader loader;

    public InterAdCallback(Runnable onLoaded, InterAdLoader loader) {
        this.onLoaded = onLoaded;
        this.loader = loader;
    }

    @Override
    public void onAdLoaded() {
        if (onLoaded != null) {
            onLoaded.run();
        }
        loader.release();
    }
}
