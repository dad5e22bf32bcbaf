/*
 * Adapts the Google interstitial wrapper to the BaseOpenAd contract: availability, loading,
 * showing and the ad listener all delegate to one InterAdGG created with the same context, id and
 * position. The context and id are also kept here, where they are only returned by their getters.
 */
package com.common.ads.ad.google;

import android.app.Activity;
import android.content.Context;

import com.common.ads.ad.AdCallback;
import com.common.ads.ad.BaseOpenAd;

public final class OpAdGGInter extends BaseOpenAd {
    private final String adId;
    private final Context context;
    private final InterAdGG interAd;

    public OpAdGGInter(Context context, String adId, String position) {
        super();
        this.context = context;
        this.adId = adId;
        this.interAd = new InterAdGG(context, adId, position);
    }

    public final String getAdId() {
        return this.adId;
    }

    @Override
    public AdCallback getAdListener() {
        return this.interAd.getAdListener();
    }

    public final Context getContext() {
        return this.context;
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
        // The activity is not used; the wrapped interstitial shows itself.
        this.interAd.show();
    }
}
