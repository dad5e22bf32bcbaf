// Stand-in for the Google Mobile Ads SDK (shrunk names): the app-open orientation.
package n.i.b.a.e.a;

public final class vm2 {
    public vm2(int orientation) {}
}
