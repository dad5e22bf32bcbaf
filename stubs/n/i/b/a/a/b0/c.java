// Stand-in for the Google Mobile Ads SDK (shrunk names): the listener told when initialization completes.
package n.i.b.a.a.b0;

public interface c {
    void onInitializationComplete(b status);
}
