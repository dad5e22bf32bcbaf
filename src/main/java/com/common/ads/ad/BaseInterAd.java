/*
 * Subclasses load and show the ad and report to the single listener set here; setting a new
 * listener replaces the old one, and null detaches it.
 */
package com.common.ads.ad;

/** An interstitial ad of one network. */
public abstract class BaseInterAd {
    private AdCallback adListener;

    public AdCallback getAdListener() {
        return adListener;
    }

    public void setAdListener(AdCallback adListener) {
        this.adListener = adListener;
    }

    public abstract boolean isLoaded();

    public abstract boolean isLoading();

    public abstract void loadAd();

    public abstract void show();
}
