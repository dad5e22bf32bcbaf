// Stand-in for the Google Mobile Ads SDK (shrunk names): the app-open ad's load callback.
package n.i.b.a.a.w;

import n.i.b.a.a.o_2;

public abstract class a {
    public void onAppOpenAdLoaded(b appOpenAd) {}

    public void onAppOpenAdFailedToLoad(o_2 loadAdError) {}
}
