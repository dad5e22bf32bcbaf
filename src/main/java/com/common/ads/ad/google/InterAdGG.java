/*
 * Adapts an interstitial from the bundled ad library, held in interstitialAd, to BaseInterAd,
 * tagging statistics with "GG". The constructor builds the ad object from the application context
 * and configures it with the ad id. loadAd installs an anonymous listener and then sends a
 * request, and that listener forwards load, failure and close events to the current AdCallback.
 * Loading state is read from the holder's inner manager instead of a local flag, and show does
 * nothing unless the same check used by isLoaded passes.
 */
package com.common.ads.ad.google;

import android.content.Context;
import android.os.Looper;
import android.os.RemoteException;
import android.widget.Toast;

import com.common.ads.ad.AdCallback;
import com.common.ads.ad.AdException;
import com.common.ads.ad.BaseInterAd;
import com.common.ads.ad.Counter;
import com.common.ads.ad.StatisticListener;

import java.util.Objects;

import app.util.log.DebugLog;
import app.util.Utils;
import n.i.b.a.a.c;
import n.i.b.a.a.f;
import n.i.b.a.a.n_2;
import n.i.b.a.a.o_2;
import n.i.b.a.b.l.d;
import n.i.b.a.e.a.np2;
import n.i.b.a.e.a.zn2;

public final class InterAdGG extends BaseInterAd {
    /**
     * Hears about requests, loads, clicks and shows; failures and closes are not counted.
     */
    private final StatisticListener counter;
    private n_2 interstitialAd;

    public InterAdGG(Context context, String adId, String position) {
        super();
        this.counter = Counter.INSTANCE.create(position, "GG");
        // Built from the application context rather than the context passed in.
        this.interstitialAd = new n_2(context.getApplicationContext());
        this.interstitialAd.d(adId);
    }

    public final boolean isAvailable() {
        // Returns the same result as isLoaded, unlike the Facebook wrapper, which also excludes
        // invalidated ads.
        return this.interstitialAd.a();
    }

    @Override
    public boolean isLoaded() {
        return this.interstitialAd.a();
    }

    @Override
    public boolean isLoading() {
        // Ask the underlying ad manager, if one exists, whether a request is in progress
        np2 adHolder = this.interstitialAd.a;
        // Defaults to false when there is no manager yet or the remote call throws, so either case
        // reads as not loading.
        boolean loading = false;
        try {
            zn2 manager = adHolder.e;
            if (manager != null) {
                loading = manager.s();
            }
        } catch (RemoteException e) {
            // The exception is logged and swallowed, and the caller sees false.
            d.M1("#007 Could not call remote method.", e);
        }
        return loading;
    }

    @Override
    public void loadAd() {
        if (DebugLog.isEnabled && Objects.equals(Utils.logErrorMainLooper("log: ", "inter_ad: request", "T"), Looper.myLooper())) {
            Toast.makeText(DebugLog.app, "inter_ad: request", Toast.LENGTH_SHORT).show();
        }
        this.counter.onRequest();
        // The listener is replaced on every loadAd call and reads getAdListener only when a
        // callback fires.
        this.interstitialAd.c(new c() {
            @Override
            public void onAdClicked() {
                InterAdGG.this.counter.onClick();
            }

            @Override
            public void onAdClosed() {
                if (DebugLog.isEnabled && Objects.equals(Utils.logErrorMainLooper("log: ", "inter_ad: close", "T"), Looper.myLooper())) {
                    Toast.makeText(DebugLog.app, "inter_ad: close", Toast.LENGTH_SHORT).show();
                }
                AdCallback adListener = InterAdGG.this.getAdListener();
                // Without an ad listener, the close is only logged.
                if (adListener == null) {
                    return;
                }
                adListener.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(o_2 loadAdError) {
                // A null error is tolerated here and gives a null message in both the log text and
                // the AdException.
                if (DebugLog.isEnabled && Objects.equals(Utils.logErrorMainLooper("log: ", "inter_ad: failed load " + (loadAdError == null ? null : loadAdError.b), "T"), Looper.myLooper())) {
                    Toast.makeText(DebugLog.app, "inter_ad: failed load " + (loadAdError == null ? null : loadAdError.b), Toast.LENGTH_SHORT).show();
                }
                AdCallback adListener = InterAdGG.this.getAdListener();
                if (adListener == null) {
                    return;
                }
                adListener.onAdFailedToLoad(new AdException(loadAdError != null ? loadAdError.b : null));
            }

            @Override
            public void onAdLoaded() {
                if (DebugLog.isEnabled && Objects.equals(Utils.logErrorMainLooper("log: ", "inter_ad: loaded", "T"), Looper.myLooper())) {
                    Toast.makeText(DebugLog.app, "inter_ad: loaded", Toast.LENGTH_SHORT).show();
                }
                InterAdGG.this.counter.onLoad();
                AdCallback adListener = InterAdGG.this.getAdListener();
                if (adListener == null) {
                    return;
                }
                adListener.onAdLoaded();
            }
        });
        // The listener is installed before the request is sent so that it is in place when the
        // request's results come back.
        this.interstitialAd.b(new f(new f.a()));
    }

    @Override
    public void show() {
        // Same check as isLoaded; when it fails, nothing is counted or shown.
        if (this.interstitialAd.a()) {
            if (DebugLog.isEnabled && Objects.equals(Utils.logErrorMainLooper("log: ", "inter_ad: show", "T"), Looper.myLooper())) {
                Toast.makeText(DebugLog.app, "inter_ad: show", Toast.LENGTH_SHORT).show();
            }
            this.counter.onShow();
            this.interstitialAd.f();
        }
    }
}
