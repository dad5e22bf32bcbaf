/*
 * A FrameLayout that shows one native ad from either network inside itself. fbAd and ggAd each
 * build a new ad for the given id and position and start its load. They then attach a listener
 * whose onAdLoaded shows that ad into this view; the view keeps no field for the ad.
 */
package com.common.ads.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.common.ads.ad.facebook.NativeAdFB;
import com.common.ads.ad.google.NativeAdGG;

public final class NativeView extends FrameLayout {
    /**
     * The shorter constructors delegate here with a null attribute set and a zero default style.
     */
    public NativeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NativeView(Context context) {
        this(context, null, 0);
    }

    public NativeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public final void fbAd(String adId, String position) {
        final NativeAdFB nativeAd = new NativeAdFB(getContext(), adId, position);
        nativeAd.load();
        nativeAd.setAdListener(new SimpleAdCallback() {
            @Override
            public void onAdLoaded() {
                nativeAd.show(NativeView.this);
            }
        });
    }

    public final void ggAd(String adId, String position) {
        final NativeAdGG nativeAd = new NativeAdGG(getContext(), adId, position);
        nativeAd.load();
        nativeAd.setAdListener(new SimpleAdCallback() {
            @Override
            public void onAdLoaded() {
                nativeAd.show(NativeView.this);
            }
        });
    }

    public final void destroy() {
    }
}
