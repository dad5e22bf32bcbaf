/*
 * Wraps a Facebook Audience Network InterstitialAd behind the BaseInterAd contract and counts
 * requests, loads, clicks and shows through a per-position StatisticListener tagged "FB". loadAd
 * sets a loading flag, builds a listener and passes it to the SDK through the load config. That
 * listener clears the flag on success or error and forwards load, failure and dismissal to
 * whatever AdCallback the base class holds when the event arrives. show does nothing until the SDK
 * reports a loaded ad. Each stage also logs, with a debug toast under the condition given at the
 * request step.
 */
package com.common.ads.ad.facebook;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

import com.common.ads.ad.AdCallback;
import com.common.ads.ad.AdException;
import com.common.ads.ad.BaseInterAd;
import com.common.ads.ad.Counter;
import com.common.ads.ad.StatisticListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.Objects;

import app.util.log.DebugLog;
import app.util.Utils;

public final class InterAdFB extends BaseInterAd {
    /**
     * Created once per wrapper from the position and the "FB" tag; it hears about requests, loads,
     * clicks and shows, but not errors or dismissals.
     */
    private final StatisticListener counter;
    /**
     * Only the listener callbacks clear this, so it stays true from loadAd until the SDK reports a
     * load or an error.
     */
    private boolean loading;
    /**
     * Created in the constructor with the given placement id and reused by every loadAd call.
     */
    private InterstitialAd realAd;

    public InterAdFB(Context context, String adId, String position) {
        super();
        this.counter = Counter.INSTANCE.create(position, "FB");
        this.realAd = new InterstitialAd(context, adId);
    }

    /**
     * Stricter than isLoaded: a loaded ad that the SDK has since marked invalidated counts as
     * unavailable, and this is the check OpAdFBInter reports.
     */
    public final boolean isAvailable() {
        return this.realAd.isAdLoaded() && !this.realAd.isAdInvalidated();
    }

    @Override
    public boolean isLoaded() {
        return this.realAd.isAdLoaded();
    }

    @Override
    public boolean isLoading() {
        return this.loading;
    }

    @Override
    public void loadAd() {
        // The debug toast shows only when DebugLog.isEnabled is set and the looper returned by the
        // logging call equals the current thread's looper.
        if (DebugLog.isEnabled && Objects.equals(Utils.logErrorMainLooper("log: ", "FB -> inter_ad: request", "T"), Looper.myLooper())) {
            Toast.makeText(DebugLog.app, "FB -> inter_ad: request", Toast.LENGTH_SHORT).show();
        }
        // Counted before the SDK call, so every attempt is recorded whether or not it later loads.
        this.counter.onRequest();
        this.loading = true;
        // A new listener is built on each call, and it reads getAdListener when a callback fires,
        // so a listener set after loadAd still gets the result.
        InterstitialAdListener listener = new InterstitialAdListener() {
            @Override
            public void onAdClicked(Ad ad) {
                InterAdFB.this.counter.onClick();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                InterAdFB.this.counter.onLoad();
                InterAdFB.this.loading = false;
                if (DebugLog.isEnabled && Objects.equals(Utils.logErrorMainLooper("log: ", "FB -> inter_ad: load", "T"), Looper.myLooper())) {
                    Toast.makeText(DebugLog.app, "FB -> inter_ad: load", Toast.LENGTH_SHORT).show();
                }
                // With no listener set, the load is still counted and the loading flag cleared;
                // only the forward is skipped.
                AdCallback adListener = InterAdFB.this.getAdListener();
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                InterAdFB.this.loading = false;
                String text = "FB -> inter_ad: error: " + adError.getErrorMessage();
                if (DebugLog.isEnabled && Objects.equals(Utils.logErrorMainLooper("log: ", text, "T"), Looper.myLooper())) {
                    Toast.makeText(DebugLog.app, text, Toast.LENGTH_SHORT).show();
                }
                AdCallback adListener = InterAdFB.this.getAdListener();
                if (adListener != null) {
                    // The SDK message is wrapped in AdException, the same failure type the Google
                    // wrappers pass on.
                    adListener.onAdFailedToLoad(new AdException(adError.getErrorMessage()));
                }
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                if (DebugLog.isEnabled && Objects.equals(Utils.logErrorMainLooper("log: ", "FB -> inter_ad: dismiss", "T"), Looper.myLooper())) {
                    Toast.makeText(DebugLog.app, "FB -> inter_ad: dismiss", Toast.LENGTH_SHORT).show();
                }
                AdCallback adListener = InterAdFB.this.getAdListener();
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            // Display and impression events are neither counted nor forwarded; shows are counted
            // in show() instead.
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        // The listener is attached through the per-request load config rather than being set on
        // the ad object.
        this.realAd.loadAd(this.realAd.buildLoadAdConfig().withAdListener(listener).build());
    }

    @Override
    public void show() {
        // Gated on isLoaded rather than isAvailable; before a load completes the call does nothing
        // and the counter is not touched.
        if (this.realAd.isAdLoaded()) {
            if (DebugLog.isEnabled && Objects.equals(Utils.logErrorMainLooper("log: ", "FB -> inter_ad: show", "T"), Looper.myLooper())) {
                Toast.makeText(DebugLog.app, "FB -> inter_ad: show", Toast.LENGTH_SHORT).show();
            }
            this.counter.onShow();
            this.realAd.show();
        }
    }
}
