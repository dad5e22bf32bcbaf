package app.vpn.connect;

import app.util.LazyUtils;

public abstract class PrimaryServiceHolder {
    /**
     * INSTANCE is always null; read the static service field directly.
     */
    public static final o.b service = LazyUtils.lazy(unnamed.f.f);
    public static final PrimaryServiceHolder INSTANCE = null;
}
