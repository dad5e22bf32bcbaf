/*
 * Holds the process-wide disconnect loader, built lazily on the first getLoader call;
 * ConnectAfterDelayRunnable releases it before the connect loader loads an ad.
 */
package app.vpn.connect;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class SecondaryAdLoaderProvider {
    public static final Lazy<InterAdLoader> loaderHolder = LazyKt.lazy(InterAdLoaderInitializers.newDisconnectLoader);
    public static final SecondaryAdLoaderProvider INSTANCE = null;

    public static final InterAdLoader getLoader() {
        return loaderHolder.getValue();
    }
}
