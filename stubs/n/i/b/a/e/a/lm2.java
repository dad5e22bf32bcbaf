// Stand-in for the Google Mobile Ads SDK (shrunk names): an ad size.
package n.i.b.a.e.a;

public final class lm2 {
    /** The app-open ad size. */
    public static lm2 zzqm() {
        return new lm2();
    }
}
