/*
 * The base ad classes hold one of these; when the listener is null, events go nowhere.
 */
package com.common.ads.ad;

/** What an ad tells its owner: loaded, failed to load, closed. */
public interface AdCallback {
    void onAdClosed();

    void onAdFailedToLoad(AdException error);

    void onAdLoaded();
}
