// Stand-in for the Google Mobile Ads SDK (shrunk names): the error a failed ad load reports.
package n.i.b.a.a;

public final class o_2 extends a {
    public o_2(String message) {
        super(message);
    }
}
