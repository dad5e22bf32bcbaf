// Stand-in for the Google Mobile Ads SDK (shrunk names): the wrapper that hands an object to the SDK.
package n.i.b.a.c;

public final class c {
    public c(Object wrapped) {
    }
}
