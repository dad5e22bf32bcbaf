/*
 * Declared abstract although it has no abstract methods, so it is only ever used through
 * subclasses.
 */
package com.common.ads.ad;

/** An AdCallback that ignores every event; override the ones of interest. */
public abstract class SimpleAdCallback implements AdCallback {
    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailedToLoad(AdException error) {
    }

    @Override
    public void onAdLoaded() {
    }
}
