/*
 * Holds the process-wide connect loader, built lazily from
 * InterAdLoaderInitializers.newConnectLoader the first time getLoader is called.
 */
package app.vpn.connect;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class AdLoaderProvider {
    public static final AdLoaderProvider INSTANCE = null;
    public static final Lazy<InterAdLoader> loaderHolder = LazyKt.lazy(InterAdLoaderInitializers.newConnectLoader);

    public static final InterAdLoader getLoader() {
        return loaderHolder.getValue();
    }
}
