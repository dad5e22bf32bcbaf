package app.vpn.connect;

import app.util.LazyUtils;

import kotlin.Lazy;

public abstract class PrimaryServiceHolder {
    /**
     * INSTANCE is always null; read the static service field directly.
     */
    public static final Lazy service = LazyUtils.lazy(unnamed.f.f);
    public static final PrimaryServiceHolder INSTANCE = null;
}
