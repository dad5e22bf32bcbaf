/*
 * Keeps one static position list per placement code and chooses among them. applyCodeToAds takes
 * one code's positions out of the backend map and stamps each with that code, giving a list ready
 * to store here. pickAd draws one position by weight and asks Counter, on every call, whether each
 * network is still under its caps. providerMap maps an "adv-ad_type" key to the constructor of the
 * matching open ad.
 */
package app.ads.select;

import android.content.Context;

import com.common.ads.ad.BaseOpenAd;
import com.common.ads.ad.Counter;
import com.common.ads.ad.facebook.OpAdFBInter;
import com.common.ads.ad.google.OpAdGG;
import com.common.ads.ad.google.OpAdGGInter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import ads.config.Position;
import ads.config.Positions;
import kotlin.jvm.functions.Function3;

/**
 * The ad positions of each placement, filled by the splash from the backend's position codes, and
 * the choice of one position to show.
 */
public final class AdSelector {
    /** Position ad_type of an app-open ad; an interstitial shown as an open ad is 2. */
    public static final int AD_TYPE_OPEN = 1;
    /**
     * Both networks have a type-2 key in providerMap; only google has a type-1 key.
     */
    public static final int AD_TYPE_INTER = 2;

    public static List<Position> topAds = new ArrayList<>();    // 8001: splash open ad
    public static List<Position> midAds = new ArrayList<>();    // 8002: after connecting
    public static List<Position> lowAds = new ArrayList<>();    // 8003: on disconnect
    public static List<Position> highAds = new ArrayList<>();   // 8004: server list
    public static List<Position> bottomAds = new ArrayList<>(); // 8005: main screen native
    public static List<Position> extraAds = new ArrayList<>();  // 8006: connected screen native
    public static List<Position> lowerAds = new ArrayList<>();  // 8007

    private static final Random random = new Random();

    private AdSelector() {}

    /** The positions listed under code, each marked with that code; none when code has no entry. */
    public static List<Position> applyCodeToAds(String code, Map<String, Positions> pos) {
        List<Position> ads = new ArrayList<>();
        Positions positions = pos.get(code);
        // A missing code, or an entry without a position list, gives a new empty list rather than
        // null.
        if (positions == null || positions.getPosition() == null) {
            return ads;
        }
        for (Position position : positions.getPosition()) {
            // This mutates the Position objects inside the map, so the code travels with each one
            // into the ad classes that count under it; a position listed under two codes keeps
            // whichever code was applied last.
            position.setCode(code);
            ads.add(position);
        }
        return ads;
    }

    /**
     * One position at random, weighted by ratio, among those whose network is still under its show
     * and click caps; null when there is none.
     */
    public static Position pickAd(List<Position> ads) {
        List<Position> allowed = new ArrayList<>();
        int total = 0;
        for (Position ad : ads) {
            // The adv match is exact and case-sensitive, so any other adv string is never treated
            // as capped here.
            boolean capped = ("google".equals(ad.getAdv()) && !Counter.INSTANCE.isGgAdAvailable())
                    || ("FB".equals(ad.getAdv()) && !Counter.INSTANCE.isFbAdAvailable());
            // Zero or negative ratios are skipped, so those positions can't be picked and don't
            // add to the total.
            if (!capped && ad.getRatio() > 0) {
                allowed.add(ad);
                total += ad.getRatio();
            }
        }
        // An empty list, all networks capped, or all ratios zero leaves total at 0; returning here
        // also keeps nextInt from throwing on a zero bound.
        if (total == 0) {
            return null;
        }
        // Example: ratios 3 and 1 give a total of 4 and a pick in 0..3. A pick of 0, 1 or 2 drops
        // below zero after subtracting 3 and takes the first position; a pick of 3 goes on to the
        // second, so the odds are 3:1 in list order.
        int pick = random.nextInt(total);
        for (Position ad : allowed) {
            pick -= ad.getRatio();
            if (pick < 0) {
                return ad;
            }
        }
        return null;
    }

    /** Open-ad constructors by "adv-ad_type". */
    public static Map<String, Function3<Context, String, String, BaseOpenAd>> providerMap() {
        // The map is built anew on each call. Keys join adv and the type constant, as in
        // "google-1"; a pair not listed, such as "FB-1", gives null from get.
        Map<String, Function3<Context, String, String, BaseOpenAd>> providers = new HashMap<>();
        providers.put("google-" + AD_TYPE_OPEN, OpAdGG::new);
        providers.put("google-" + AD_TYPE_INTER, OpAdGGInter::new);
        providers.put("FB-" + AD_TYPE_INTER, OpAdFBInter::new);
        return providers;
    }
}
