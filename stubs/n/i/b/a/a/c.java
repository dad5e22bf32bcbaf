// Stand-in for the Google Mobile Ads SDK (shrunk names): the interstitial's ad listener.
package n.i.b.a.a;

public abstract class c {
    public void onAdClicked() {}

    public void onAdClosed() {}

    public void onAdFailedToLoad(o_2 loadAdError) {}

    public void onAdLoaded() {}
}
