// Stand-in for the Google Mobile Ads SDK (shrunk names): the SDK's client objects.
package n.i.b.a.e.a;

public final class kn2 {
    public static final kn2 a = new kn2();
    public final wm2 c = new wm2();
    public final m0 g = new m0();
}
