package app.vpn.connect;

import app.util.LazyUtils;

import kotlin.Lazy;

public abstract class SecondaryAdLoaderProvider {
    public static final Lazy loaderHolder = LazyUtils.lazy(unnamed.f.h_2);
    public static final SecondaryAdLoaderProvider INSTANCE = null;

    /**
     * Separate loader, released before the primary loader starts in ConnectAfterDelayRunnable.
     */
    public static final InterAdLoader getLoader() {
        return (InterAdLoader) loaderHolder.getValue();
    }
}
