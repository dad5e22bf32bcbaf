/*
 * Holds a process-wide loader from InterAdLoaderInitializers.newServiceLoader, built lazily on
 * first access.
 */
package app.vpn.connect;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class PrimaryServiceHolder {
    public static final Lazy<InterAdLoader> service = LazyKt.lazy(InterAdLoaderInitializers.newServiceLoader);
    public static final PrimaryServiceHolder INSTANCE = null;
}
