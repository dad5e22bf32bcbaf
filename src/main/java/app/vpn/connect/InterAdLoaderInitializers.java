/*
 * Each field is one shared Function0 that builds a new InterAdLoader on every invoke, each with
 * its own string argument; keeping the built loader is up to the caller.
 */
package app.vpn.connect;

import kotlin.jvm.functions.Function0;

/** Lazy initialisers of the interstitial loaders held by the connect providers. */
public final class InterAdLoaderInitializers {
    public static final Function0<InterAdLoader> newServiceLoader = () -> new InterAdLoader("service");
    public static final Function0<InterAdLoader> newConnectLoader = () -> new InterAdLoader("connect");
    public static final Function0<InterAdLoader> newDisconnectLoader = () -> new InterAdLoader("disconnect");

    private InterAdLoaderInitializers() {}
}
