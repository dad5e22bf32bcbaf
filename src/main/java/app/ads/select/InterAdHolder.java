/*
 * One static slot shared by the code that loads the ad and the code that shows it; it starts null
 * and nothing here clears it.
 */
package app.ads.select;

import com.common.ads.ad.BaseInterAd;

/** The interstitial loaded when the server list opens and shown when it closes. */
public final class InterAdHolder {
    public static BaseInterAd interstitial;

    private InterAdHolder() {}
}
