/*
 * Loads and shows an app-open ad from the bundled ad library and caches the loaded ad together
 * with its load time. loadAd reuses a cached ad younger than four hours by reporting onAdLoaded at
 * once. Otherwise it counts a request, builds one with a test device id, creates a manager for the
 * ad id and attaches a callback that stores the ad and its time on success. show installs a
 * content callback on the cached ad and presents it on the given activity. Dismissal or a failed
 * show clears the cache, so the next loadAd fetches again, and load failures are forwarded but not
 * counted.
 */
package com.common.ads.ad.google;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.RemoteException;
import android.widget.Toast;

import com.common.ads.ad.AdCallback;
import com.common.ads.ad.AdException;
import com.common.ads.ad.BaseOpenAd;
import com.common.ads.ad.Counter;
import com.common.ads.ad.StatisticListener;

import java.util.Objects;

import app.util.log.DebugLog;
import app.util.Utils;
import n.i.b.a.a.m_2;
import n.i.b.a.a.o_2;
import n.i.b.a.a.w.b;
import n.i.b.a.b.l.d;
import n.i.b.a.c.c;
import n.i.b.a.e.a.bn2;
import n.i.b.a.e.a.ha;
import n.i.b.a.e.a.jm2;
import n.i.b.a.e.a.jp2;
import n.i.b.a.e.a.kn2;
import n.i.b.a.e.a.lm2;
import n.i.b.a.e.a.mp2;
import n.i.b.a.e.a.vg2;
import n.i.b.a.e.a.vm2;
import n.i.b.a.e.a.wm2;
import n.i.b.a.e.a.xg2;
import n.i.b.a.e.a.zn2;

public final class OpAdGG extends BaseOpenAd {
    private final String adId;
    /**
     * Null until a load succeeds, and null again after the ad is dismissed or fails to show;
     * isAvailable and show both depend on it.
     */
    private b appOpenAd;
    private final Context context;
    private final StatisticListener counter;
    /**
     * Milliseconds from System.currentTimeMillis, set on each successful load; zero before the
     * first load.
     */
    private long loadTime;

    public OpAdGG(Context context, String adId, String position) {
        super();
        this.context = context;
        this.adId = adId;
        this.counter = Counter.INSTANCE.create(position, "GG");
    }

    private final boolean wasLoadTimeLessThanNHoursAgo(long hours) {
        // Example: with hours = 4 the limit is 14,400,000 ms, so an ad loaded 3h59m ago passes and
        // one loaded exactly 4h ago does not. Because hours is a long, the product is computed in
        // long arithmetic.
        return System.currentTimeMillis() - this.loadTime < 3600000 * hours;
    }

    public final String getAdId() {
        return this.adId;
    }

    public final b getAppOpenAd() {
        return this.appOpenAd;
    }

    public final Context getContext() {
        return this.context;
    }

    public final StatisticListener getCounter() {
        return this.counter;
    }

    public final long getLoadTime() {
        return this.loadTime;
    }

    @Override
    public boolean isAvailable() {
        // Needs both a cached ad and a fresh load time; a stale ad stays cached but is treated as
        // absent, and the next loadAd replaces it.
        return this.appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    @Override
    public void loadAd() {
        if (DebugLog.isEnabled && Objects.equals(Utils.logErrorMainLooper("log: ", "open_ad: request", "T"), Looper.myLooper())) {
            Toast.makeText(DebugLog.app, "open_ad: request", Toast.LENGTH_SHORT).show();
        }
        // A fresh cached ad short-circuits the request: nothing is counted or requested, and a
        // listener, if set, gets onAdLoaded at once.
        if (isAvailable()) {
            AdCallback adListener = getAdListener();
            if (adListener == null) {
                return;
            }
            adListener.onAdLoaded();
            return;
        }
        this.counter.onRequest();
        n.i.b.a.a.w.a loadCallback = new n.i.b.a.a.w.a() {
            @Override
            public void onAppOpenAdFailedToLoad(o_2 loadAdError) {
                String text = "open_ad: error: " + loadAdError.b;
                if (DebugLog.isEnabled && Objects.equals(Utils.logErrorMainLooper("log: ", text, "T"), Looper.myLooper())) {
                    Toast.makeText(DebugLog.app, text, Toast.LENGTH_SHORT).show();
                }
                AdCallback adListener = OpAdGG.this.getAdListener();
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new AdException(loadAdError.b));
                }
            }

            @Override
            public void onAppOpenAdLoaded(b appOpenAd) {
                if (DebugLog.isEnabled && Objects.equals(Utils.logErrorMainLooper("log: ", "open_ad: loaded", "T"), Looper.myLooper())) {
                    Toast.makeText(DebugLog.app, "open_ad: loaded", Toast.LENGTH_SHORT).show();
                }
                // The ad and its time are stored before the listener is told, so a listener that
                // calls isAvailable or show from onAdLoaded sees the new ad.
                OpAdGG.this.setAppOpenAd(appOpenAd);
                OpAdGG.this.setLoadTime(System.currentTimeMillis());
                AdCallback adListener = OpAdGG.this.getAdListener();
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                OpAdGG.this.getCounter().onLoad();
            }
        };
        // Request registered for a test device
        mp2 requestBuilder = new mp2();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        jp2 adRequest = new jp2(requestBuilder);
        // Checked after the callback and request are built but before any ad object is created, so
        // a null context or id throws NullPointerException with these messages and nothing is
        // requested.
        Objects.requireNonNull(this.context, "Context cannot be null.");
        Objects.requireNonNull(this.adId, "adUnitId cannot be null.");
        ha adapterCreator = new ha();
        try {
            // Create the ad manager, attach the callback and start loading
            lm2 adSize = lm2.zzqm();
            wm2 clientBuilder = kn2.a.c;
            zn2 adManager = (zn2) new bn2(clientBuilder, this.context, adSize, this.adId, adapterCreator).b(this.context, false);
            adManager.S1(new vm2(1));
            adManager.e1(new vg2(loadCallback, this.adId));
            adManager.X1(jm2.a(this.context, adRequest));
        } catch (RemoteException e) {
            // A remote failure here is only logged: no onAdFailedToLoad reaches the listener, and
            // the request already counted stays counted.
            d.M1("#007 Could not call remote method.", e);
        }
    }

    public final void setAppOpenAd(b appOpenAd) {
        this.appOpenAd = appOpenAd;
    }

    public final void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    @Override
    public void show(Activity activity) {
        // A new callback is built on each show call and attached to the cached ad just before it
        // is presented.
        m_2 contentCallback = new m_2() {
            @Override
            public void onAdDismissedFullScreenContent() {
                if (DebugLog.isEnabled && Objects.equals(Utils.logErrorMainLooper("log: ", "open_ad: close", "T"), Looper.myLooper())) {
                    Toast.makeText(DebugLog.app, "open_ad: close", Toast.LENGTH_SHORT).show();
                }
                // An app-open ad shows once: a later load fetches a new one.
                OpAdGG.this.setAppOpenAd(null);
                AdCallback adListener = OpAdGG.this.getAdListener();
                if (adListener == null) {
                    return;
                }
                adListener.onAdClosed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(n.i.b.a.a.a adError) {
                String text = "open_ad: failed show: " + adError.b;
                if (DebugLog.isEnabled && Objects.equals(Utils.logErrorMainLooper("log: ", text, "T"), Looper.myLooper())) {
                    Toast.makeText(DebugLog.app, text, Toast.LENGTH_SHORT).show();
                }
                // A failed show also clears the cache and is reported as onAdClosed, so callers
                // handle it as a close rather than as a separate failure.
                OpAdGG.this.setAppOpenAd(null);
                AdCallback adListener = OpAdGG.this.getAdListener();
                if (adListener == null) {
                    return;
                }
                adListener.onAdClosed();
            }
        };
        // With no cached ad, the method returns without counting or showing anything or calling
        // the listener.
        b appOpenAd = this.appOpenAd;
        if (appOpenAd == null) {
            return;
        }
        // Counted before the presentation call, so a show that then fails is still counted.
        this.counter.onShow();
        xg2 openAd = (xg2) appOpenAd;
        // The callback is stored on the ad before the presentation call, so it is already set when
        // the ad's dismiss or failure events arrive.
        openAd.b.e = contentCallback;
        try {
            // The given activity is wrapped and passed to the presentation call; this path does
            // not use the stored context.
            openAd.a.k1(new c(activity), openAd.b);
        } catch (RemoteException e) {
            d.M1("#007 Could not call remote method.", e);
        }
    }
}
