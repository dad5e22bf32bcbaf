/*
 * Adapts the Facebook interstitial wrapper to the BaseOpenAd contract so it can fill an open-ad
 * slot: every call, including the ad listener getter and setter, delegates to one InterAdFB built
 * with the same id and position.
 */
package com.common.ads.ad.facebook;

import android.app.Activity;
import android.content.Context;

import com.common.ads.ad.AdCallback;
import com.common.ads.ad.BaseOpenAd;

public final class OpAdFBInter extends BaseOpenAd {
    private final InterAdFB interAd;

    public OpAdFBInter(Context context, String adId, String position) {
        super();
        this.interAd = new InterAdFB(context, adId, position);
    }

    @Override
    public AdCallback getAdListener() {
        return this.interAd.getAdListener();
    }

    @Override
    public boolean isAvailable() {
        return this.interAd.isAvailable();
    }

    @Override
    public void loadAd() {
        this.interAd.loadAd();
    }

    @Override
    public void setAdListener(AdCallback callback) {
        this.interAd.setAdListener(callback);
    }

    @Override
    public void show(Activity activity) {
        // The activity is not passed on; the wrapped interstitial shows itself.
        this.interAd.show();
    }
}
