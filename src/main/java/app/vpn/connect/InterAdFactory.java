/*
 * Turns a position into a Kotlin function from context and unit id to an interstitial, so callers
 * can build the ad later.
 */
package app.vpn.connect;

import android.content.Context;

import com.common.ads.ad.BaseInterAd;
import com.common.ads.ad.facebook.InterAdFB;
import com.common.ads.ad.google.InterAdGG;

import ads.config.Position;
import kotlin.jvm.functions.Function2;

/** Builds the interstitial of a position: id 2 for "FB", 3 for "google". */
public final class InterAdFactory implements Function2<Context, String, BaseInterAd> {
    private final int id;
    private final Position position;

    public InterAdFactory(int id, Position position) {
        this.id = id;
        this.position = position;
    }

    @Override
    public BaseInterAd invoke(Context context, String posId) {
        // Any id other than 2, not only 3, gives the google interstitial. getCode is read on each
        // call, so the ad gets whatever code the position carries at that moment.
        return id == 2 ? new InterAdFB(context, posId, position.getCode()) : new InterAdGG(context, posId, position.getCode());
    }
}
