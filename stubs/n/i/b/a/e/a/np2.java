// Stand-in for the Google Mobile Ads SDK (shrunk names): the interstitial's holder of its ad manager.
package n.i.b.a.e.a;

public final class np2 {
    /** Ad manager, made by the first load. */
    public zn2 e;
}
