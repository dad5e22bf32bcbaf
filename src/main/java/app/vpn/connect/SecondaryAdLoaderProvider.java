package app.vpn.connect;

import app.util.LazyUtils;

public abstract class SecondaryAdLoaderProvider {
    public static final o.b loaderHolder = LazyUtils.lazy(unnamed.f.h_2);
    public static final SecondaryAdLoaderProvider INSTANCE = null;

    /**
     * Separate loader, released before the primary loader starts in ConnectAfterDelayRunnable.
     */
    public static final InterAdLoader getLoader() {
        return (InterAdLoader) loaderHolder.getValue();
    }
}
