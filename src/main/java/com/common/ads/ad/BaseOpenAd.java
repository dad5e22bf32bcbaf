/*
 * Callers check isAvailable before show; the tests expect it to be true after a successful load
 * and false again once the ad has been shown.
 */
package com.common.ads.ad;

import android.app.Activity;

/** An ad shown full screen when the app opens. */
public abstract class BaseOpenAd {
    private AdCallback adListener;

    public AdCallback getAdListener() {
        return adListener;
    }

    public void setAdListener(AdCallback adListener) {
        this.adListener = adListener;
    }

    public abstract boolean isAvailable();

    public abstract void loadAd();

    public abstract void show(Activity activity);
}
