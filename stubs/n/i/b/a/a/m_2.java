// Stand-in for the Google Mobile Ads SDK (shrunk names): the full-screen content callback of an app-open ad.
package n.i.b.a.a;

public abstract class m_2 {
    public void onAdDismissedFullScreenContent() {}

    public void onAdFailedToShowFullScreenContent(a adError) {}
}
