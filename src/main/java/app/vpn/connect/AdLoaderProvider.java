package app.vpn.connect;

import app.util.LazyUtils;

import kotlin.Lazy;

public abstract class AdLoaderProvider {
    public static final AdLoaderProvider INSTANCE = null;
    public static final Lazy loaderHolder = LazyUtils.lazy(unnamed.f.g_2);

    /**
     * Primary loader; ConnectAfterDelayRunnable loads through it after releasing the secondary
     * one.
     */
    public static final InterAdLoader getLoader() {
        return (InterAdLoader) loaderHolder.getValue();
    }
}
