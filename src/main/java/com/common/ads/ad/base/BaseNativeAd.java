/*
 * The order is load, then show once the listener has heard onAdLoaded; NativeAdGG's show reads the
 * ad that the load stored.
 */
package com.common.ads.ad.base;

import android.view.ViewGroup;

import com.common.ads.ad.AdCallback;

/** A native ad that, once loaded, shows itself in a container. */
public abstract class BaseNativeAd {
    private AdCallback adListener;

    public AdCallback getAdListener() {
        return adListener;
    }

    public void setAdListener(AdCallback adListener) {
        this.adListener = adListener;
    }

    public abstract void load();

    public abstract void show(ViewGroup container);
}
