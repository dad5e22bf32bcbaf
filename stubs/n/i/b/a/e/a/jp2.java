// Stand-in for the Google Mobile Ads SDK (shrunk names): an ad request.
package n.i.b.a.e.a;

public final class jp2 {
    public jp2(mp2 builder) {}
}
