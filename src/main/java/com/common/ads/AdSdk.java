/*
 * Keeps a registry of open-ad factories keyed by tag and starts the two ad networks. init takes
 * the lock of the object from rp2.e() and picks one of three paths from its flags, then starts
 * Audience Network outside that lock on every call. registerOpen must run before open for a given
 * tag, because open only looks in the map that registerOpen fills and does nothing for an unknown
 * tag.
 */
package com.common.ads;

import android.content.Context;
import android.os.RemoteException;

import com.common.ads.ad.BaseOpenAd;
import com.facebook.ads.AudienceNetworkAds;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.functions.Function0;
import n.i.b.a.a.b0.b;
import n.i.b.a.b.l.d;
import n.i.b.a.c.c;
import n.i.b.a.e.a.ba;
import n.i.b.a.e.a.c0;
import n.i.b.a.e.a.ha;
import n.i.b.a.e.a.ij;
import n.i.b.a.e.a.kn2;
import n.i.b.a.e.a.m0;
import n.i.b.a.e.a.mo2;
import n.i.b.a.e.a.pp2;
import n.i.b.a.e.a.qp2;
import n.i.b.a.e.a.rp2;
import n.i.b.a.e.a.sp2;
import n.i.b.a.e.a.tp2;

public final class AdSdk {
    public static final AdSdk INSTANCE = new AdSdk();
    /**
     * LinkedHashMap keeps registration order; the getter hands out this live map, so callers see
     * later registrations and can change the map.
     */
    private static final Map<String, Function0<BaseOpenAd>> openFactories = new LinkedHashMap<>();

    private AdSdk() {}

    public final Map<String, Function0<BaseOpenAd>> getOpenFactories() {
        return openFactories;
    }

    /**
     * Initializes the Google Mobile Ads SDK, then Audience Network.
     */
    public final void init(Context context) {
        // The whole check-and-set below sits inside one synchronized block, so two concurrent init
        // calls cannot both reach the branch that sets rp.e.
        rp2 rp = rp2.e();
        synchronized (rp.c) {
            if (rp.e) {
                // initialization already running: queue the listener
                rp2.e().b.add(AdSdk::onInitialized);
            } else if (rp.f) {
                // already initialized: report the current status
                onInitialized(rp.a());
            } else {
                rp.e = true;
                rp2.e().b.add(AdSdk::onInitialized);
                try {
                    if (ba.a == null) {
                        ba.a = new ba();
                    }
                    ba.a.a(context, null);
                    rp.d(context);
                    rp.d.M0(new qp2(rp, null));
                    rp.d.G1(new ha());
                    rp.d.initialize();
                    mo2 manager = rp.d;
                    pp2 pp = new pp2(rp, context);
                    manager.q4(null, new c(pp));
                    Objects.requireNonNull(rp.h);
                    Objects.requireNonNull(rp.h);
                    m0.a(context);
                    c0<Boolean> flag = m0.a3;
                    // The block below runs only when the Boolean read through m0.a3 is false and
                    // rp.b() does not end in "0"; it then posts a tp2 that carries onInitialized.
                    if (!kn2.a.g.a(flag).booleanValue() && !rp.b().endsWith("0")) {
                        d.R1("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        rp.i = new sp2(rp);
                        ij.a.post(new tp2(rp, AdSdk::onInitialized));
                    }
                } catch (RemoteException e) {
                    // A RemoteException is logged and swallowed, so init still goes on to start
                    // Audience Network.
                    d.H1("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
        AudienceNetworkAds.initialize(context);
    }

    public final void open(String tag) {
        Function0<BaseOpenAd> factory = openFactories.get(tag);
        BaseOpenAd ad;
        if (factory == null) {
            ad = null;
        } else {
            // Each call builds a fresh ad from the factory; nothing is cached between calls.
            ad = factory.invoke();
        }
        if (ad != null) {
            ad.getAdListener();
        }
    }

    @SuppressWarnings("unchecked")
    public final void registerOpen(String tag, Function0<? extends BaseOpenAd> factory) {
        // A second registration under the same tag replaces the first. The unchecked cast holds
        // because a factory of a subtype only ever produces BaseOpenAd values.
        openFactories.put(tag, (Function0<BaseOpenAd>) factory);
    }

    private static void onInitialized(b status) {}
}
