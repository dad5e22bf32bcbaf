// Stand-in for the Google Mobile Ads SDK (shrunk names): an ad request and its builder.
package n.i.b.a.a;

public final class f {
    public f(a builder) {}

    public static final class a {}
}
