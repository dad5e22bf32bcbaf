// Stand-in for the Google Mobile Ads SDK (shrunk names): an ad error, with its message.
package n.i.b.a.a;

public class a {
    public final String b;

    public a(String message) {
        this.b = message;
    }
}
