package unnamed;

import app.vpn.connect.InterAdLoader;
import kotlin.jvm.functions.Function0;

/** Lazy initialisers of the interstitial loaders held by the connect providers. */
public final class f {
    public static final Function0<InterAdLoader> f = () -> new InterAdLoader("service");
    public static final Function0<InterAdLoader> g_2 = () -> new InterAdLoader("connect");
    public static final Function0<InterAdLoader> h_2 = () -> new InterAdLoader("disconnect");

    private f() {}
}
