/*
 * Loads one native ad through NativeAdLoader and renders it into a container. load counts a
 * request; the loader's listener then either stores the ad, counts a load and tells the owner, or
 * wraps the error for the owner's listener. show counts a show and fills the headline, body and
 * call-to-action views from the stored ad. That stored ad is the state the two methods share, so
 * show has to follow a successful load. When debug is on, every step logs, and it also toasts when
 * running on the main thread.
 */
package com.common.ads.ad.google;

import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.common.ads.R;
import com.common.ads.ad.AdCallback;
import com.common.ads.ad.AdException;
import com.common.ads.ad.Counter;
import com.common.ads.ad.StatisticListener;
import com.common.ads.ad.base.BaseNativeAd;

import java.util.Objects;

import app.util.Utils;
import app.util.log.DebugLog;
import n.i.b.a.a.nativead.NativeAd;
import n.i.b.a.a.nativead.NativeAdLoader;
import n.i.b.a.a.o_2;

/**
 * Native ad for the Google SDK, the twin of NativeAdFB. Its events are counted under the tag "GG".
 */
public final class NativeAdGG extends BaseNativeAd {
    /**
     * Counts go into the same record as every other "GG" listener created for this position.
     */
    private final StatisticListener counter;
    /**
     * Built once per ad with the unit id; every load goes through it.
     */
    private final NativeAdLoader loader;
    /**
     * Null until the first successful load; each later successful load replaces it.
     */
    private NativeAd nativeAd;

    public NativeAdGG(Context context, String adId, String position) {
        super();
        this.counter = Counter.INSTANCE.create(position, "GG");
        this.loader = new NativeAdLoader(context, adId);
    }

    @Override
    public void load() {
        // The condition short-circuits: nothing is logged unless debug is on, and the toast
        // appears only when this thread's looper is the main looper.
        if (DebugLog.isEnabled && Objects.equals(Utils.logErrorMainLooper("log: ", "native_ad: request", "T"), Looper.myLooper())) {
            Toast.makeText(DebugLog.app, "native_ad: request", Toast.LENGTH_SHORT).show();
        }
        // The request is counted before loading starts, so a failed load still leaves one request
        // and no load.
        this.counter.onRequest();
        this.loader.load(new NativeAdLoader.Listener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                if (DebugLog.isEnabled && Objects.equals(Utils.logErrorMainLooper("log: ", "native_ad: loaded", "T"), Looper.myLooper())) {
                    Toast.makeText(DebugLog.app, "native_ad: loaded", Toast.LENGTH_SHORT).show();
                }
                // The ad is stored before the listener is told, so a listener that shows at once
                // finds it.
                NativeAdGG.this.nativeAd = nativeAd;
                NativeAdGG.this.counter.onLoad();
                AdCallback adListener = NativeAdGG.this.getAdListener();
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onAdFailedToLoad(o_2 loadAdError) {
                if (DebugLog.isEnabled && Objects.equals(Utils.logErrorMainLooper("log: ", "native_ad: failed load " + loadAdError.b, "T"), Looper.myLooper())) {
                    Toast.makeText(DebugLog.app, "native_ad: failed load " + loadAdError.b, Toast.LENGTH_SHORT).show();
                }
                // A failure is not counted, only passed on; with no listener set, it has no
                // effect.
                AdCallback adListener = NativeAdGG.this.getAdListener();
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new AdException(loadAdError.b));
                }
            }
        });
    }

    /**
     * The show is counted on every call. NativeView calls it once the ad has loaded.
     */
    @Override
    public void show(ViewGroup container) {
        if (DebugLog.isEnabled && Objects.equals(Utils.logErrorMainLooper("log: ", "native_ad: show", "T"), Looper.myLooper())) {
            Toast.makeText(DebugLog.app, "native_ad: show", Toast.LENGTH_SHORT).show();
        }
        this.counter.onShow();
        container.setVisibility(View.VISIBLE);
        // The container is cleared first, so a second show replaces the earlier ad view rather
        // than stacking another on top.
        container.removeAllViews();
        // Inflating with attachToRoot false and then adding the view gives the root layout params
        // generated from the container.
        View adView = LayoutInflater.from(container.getContext()).inflate(R.layout.ad_native_fb, container, false);
        container.addView(adView);
        NativeAd nativeAd = this.nativeAd;
        TextView headline = adView.findViewById(R.id.primary);
        TextView body = adView.findViewById(R.id.secondary);
        Button callToAction = adView.findViewById(R.id.cta);
        headline.setText(nativeAd.getHeadline());
        body.setText(nativeAd.getBody());
        // INVISIBLE rather than GONE keeps the button's space when there is no call to action; the
        // text is still set, to null in that case.
        callToAction.setVisibility(nativeAd.getCallToAction() != null ? View.VISIBLE : View.INVISIBLE);
        callToAction.setText(nativeAd.getCallToAction());
    }
}
