/*
 * Robolectric tests that run the ad library end to end: open ads of each provider, the
 * per-position Counter with its caps and saved file, InterAdLoader's callbacks and timeouts,
 * native ads and NativeView, and AdSdk's init and open registry. Callbacks are recorded into heard
 * and counts are compared as four-digit strings, so the order of events is part of what each test
 * checks. idle(n) advances time by n milliseconds, which the timeout test shows: nothing has
 * happened at 2900 and the callbacks arrive by 3000.
 */
package com.common.ads;

import com.torsabex.vpn.thunder.AppHost;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static com.torsabex.vpn.thunder.AppHost.idle;
import static com.torsabex.vpn.thunder.AppHost.texts;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.common.ads.ad.AdCallback;
import com.common.ads.ad.AdData;
import com.common.ads.ad.AdException;
import com.common.ads.ad.BaseOpenAd;
import com.common.ads.ad.Counter;
import com.common.ads.ad.NativeView;
import com.common.ads.ad.StatisticListener;
import com.common.ads.ad.facebook.NativeAdFB;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InvalidClassException;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import ads.config.Position;
import app.ads.select.AdSelector;
import app.vpn.connect.InterAdLoader;
import kotlin.Pair;
import n.i.b.a.a.b0.b;
import n.i.b.a.e.a.rp2;

@RunWith(RobolectricTestRunner.class)
public class AdsLibraryTest {
    private Application app;
    /** What the ad callbacks told the app, in order. */
    private final List<String> heard = new ArrayList<>();
    /**
     * One recorder is shared by every ad in a test, so heard interleaves all their events in the
     * order they happen.
     */
    private final AdCallback recorder = new AdCallback() {
        @Override
        public void onAdClosed() {
            heard.add("closed");
        }

        @Override
        public void onAdFailedToLoad(AdException e) {
            heard.add("failed " + e.getMessage());
        }

        @Override
        public void onAdLoaded() {
            heard.add("loaded");
        }
    };

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppHost.freshProcess();
    }

    /** request, load, show and click counts of one position:platform key. */
    private static String counts(String key) {
        // The key is position:platform, as in "8001:GG"; a key that was never counted gives null,
        // and the next line then throws NullPointerException.
        AdData d = Counter.INSTANCE.getCounter().get(key);
        // The counts are joined digit by digit, so 1, 1, 1 and 0 read "1110"; a count of 10 or
        // more would blur the digits.
        return d.getRequest() + "" + d.getLoad() + d.getShow() + d.getClick();
    }

    private BaseOpenAd openAd(String adv, int type, String posId) {
        // Looks up the provider by adv and type and builds it for position 8001; a pair that isn't
        // listed makes get return null and invoke throw.
        return AdSelector.providerMap().get(adv + "-" + type).invoke(app, posId, "8001");
    }

    @Test
    public void openAdsOfEachProviderLoadShowCallBackAndAreCounted() {
        // A real, fully set-up activity is needed because show takes an Activity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        for (BaseOpenAd ad : new BaseOpenAd[] {openAd("google", 1, "gg-open-1"),
                openAd("google", 2, "gg-inter-top-1"), openAd("FB", 2, "fb-inter-top-1")}) {
            ad.setAdListener(recorder);
            ad.loadAd();
            idle(10);
            // idle lets the load complete before availability is checked.
            assertTrue(ad.isAvailable());
            ad.show(activity);
            idle(10);
            // shown once, so a later load fetches anew
            assertFalse(ad.isAvailable());
        }
        // Each provider's listener hears loaded and then closed, in that order and nothing else.
        assertEquals("[loaded, closed, loaded, closed, loaded, closed]", heard.toString());
        // Both google ads count under 8001:GG, giving two requests, two loads and two shows; the
        // interstitial shown as an open ad counts under its network's tag, not a tag of its own.
        assertEquals("2220", counts("8001:GG"));
        assertEquals("1110", counts("8001:FB"));
    }

    @Test
    public void openAdsWithABlankUnitIdReportTheFailure() {
        // Each provider gets a unit id with nothing usable in it and must report a failed load;
        // the google messages end with a period and the FB one does not.
        for (BaseOpenAd ad : new BaseOpenAd[] {openAd("google", 1, ""), openAd("google", 2, " "), openAd("FB", 2, "")}) {
            ad.setAdListener(recorder);
            ad.loadAd();
            idle(10);
            assertFalse(ad.isAvailable());
        }
        assertEquals("[failed No fill., failed No fill., failed No fill]", heard.toString());
        // Requests are counted even when the load fails: "2000" means two requests and nothing
        // else.
        assertEquals("2000", counts("8001:GG"));
        assertEquals("1000", counts("8001:FB"));
    }

    @Test
    public void counterCountsPerPositionAndPlatformAndCapsEachNetwork() {
        // Calling create again for the same position and platform shares one record, so top and
        // the second create both add to 8001:GG, while 8002:GG and 8001:FB stay separate.
        StatisticListener top = Counter.INSTANCE.create("8001", "GG");
        Counter.INSTANCE.create("8001", "GG").onRequest();
        top.onLoad();
        top.onShow();
        Counter.INSTANCE.create("8002", "GG").onShow();
        StatisticListener fb = Counter.INSTANCE.create("8001", "FB");
        fb.onClick();
        assertEquals("1110", counts("8001:GG"));
        assertEquals("0010", counts("8002:GG"));
        assertEquals("0001", counts("8001:FB"));

        // Caps cover a whole network: google has one show at 8001 and one at 8002, two in all, so
        // a show cap of 2 already blocks it. FB's single click stays under its click cap of 2
        // until a click at 8005 reaches the cap.
        Counter.INSTANCE.setShow_count_max(2);
        Counter.INSTANCE.setClick_count_max_fb(2);
        assertFalse(Counter.INSTANCE.isGgAdAvailable());
        assertTrue(Counter.INSTANCE.isFbAdAvailable());
        Counter.INSTANCE.create("8005", "FB").onClick();
        assertFalse(Counter.INSTANCE.isFbAdAvailable());
        // Raising the cap to 3 frees google again, so availability is worked out on every call
        // rather than fixed once.
        Counter.INSTANCE.setShow_count_max(3);
        assertTrue(Counter.INSTANCE.isGgAdAvailable());
    }

    @Test
    public void counterSavesLoadsResetsAndRefusesAForeignClass() throws Exception {
        // save writes a file named AdData in the external cache dir; openHere then checks that it
        // left no descriptor open on that file.
        Counter.INSTANCE.create("8001", "GG").onShow();
        Counter.INSTANCE.setDate(20240102);
        Counter.INSTANCE.save(app);
        assertFalse(openHere(new File(app.getExternalCacheDir(), "AdData")));
        // Counter and date are cleared before load, so the assertions prove the values came back
        // from the file.
        Counter.INSTANCE.setCounter(new LinkedHashMap<>());
        Counter.INSTANCE.setDate(0);
        Counter.INSTANCE.load(app);
        assertEquals(20240102, Counter.INSTANCE.getDate());
        assertEquals("0010", counts("8001:GG"));

        // A Date value is written in the file's layout; load must reject it with
        // InvalidClassException and leave the date and counts exactly as they were.
        Map<String, Object> foreign = new HashMap<>();
        foreign.put("8001:GG", new java.util.Date());
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(app.getExternalCacheDir(), "AdData")))) {
            out.writeObject(new Pair<>(20240103, foreign));
        }
        assertThrows(InvalidClassException.class, () -> Counter.INSTANCE.load(app));
        assertEquals(20240102, Counter.INSTANCE.getDate());
        assertEquals("0010", counts("8001:GG"));

        // reset leaves the saved state empty and dated now(), so loading afterwards drops the
        // unsaved show recorded in between.
        Counter.INSTANCE.reset(app);
        Counter.INSTANCE.create("8001", "GG").onShow();
        Counter.INSTANCE.load(app);
        assertTrue(Counter.INSTANCE.getCounter().isEmpty());
        assertEquals(Counter.INSTANCE.now(), Counter.INSTANCE.getDate());
    }

    @Test
    public void interAdLoaderCallsBackAtOnceWithoutPositionOrWhenLoaded() {
        InterAdLoader loader = new InterAdLoader("connect");
        List<String> runs = new ArrayList<>();
        // A null position runs the callback synchronously, before any idle.
        loader.loadInterAd(app, null, () -> runs.add("no position"), 3000);
        assertEquals("[no position]", runs.toString());

        Position mid = new Position("8002", 2, "google", "gg-inter-mid-1", 60, 60);
        // With a position, the callback doesn't run synchronously; it runs once the load completes
        // during idle.
        loader.loadInterAd(app, mid, () -> runs.add("loaded"), 3000);
        assertEquals(1, runs.size());
        idle(4000);
        assertEquals("[no position, loaded]", runs.toString());
        // An ad that has already loaded runs the callback at once without a new request, so the
        // counts stay at one request and one load.
        loader.loadInterAd(app, mid, () -> runs.add("already loaded"), 3000);
        assertEquals("[no position, loaded, already loaded]", runs.toString());
        assertEquals("1100", counts("8002:GG"));
        // the defaults helper keeps a given callback whose flag is clear
        InterAdLoader.loadInterAdDefaults(loader, app, mid, () -> runs.add("defaults"), null, 8);
        assertEquals("[no position, loaded, already loaded, defaults]", runs.toString());
    }

    @Test
    public void interAdLoaderTimeoutCallsBackThenReleasesAndIsAllAnUnknownNetworkGets() {
        List<String> runs = new ArrayList<>();
        // failing and twice use FB with an unusable unit id, and unknown uses an adv the loader
        // doesn't handle; none of their callbacks runs before 2900.
        InterAdLoader failing = new InterAdLoader("disconnect");
        failing.loadInterAd(app, new Position("8003", 2, "FB", "", 50, 50), () -> runs.add("failed"), 3000);
        InterAdLoader unknown = new InterAdLoader("disconnect");
        unknown.loadInterAd(app, new Position("8003", 2, "unity", "u-1", 50, 50), () -> runs.add("unknown"), 3000);
        InterAdLoader twice = new InterAdLoader("disconnect");
        twice.loadInterAd(app, new Position("8003", 2, "FB", "", 50, 50), () -> runs.add("first"), 3000);
        idle(2900);
        assertTrue(runs.isEmpty());
        // a second load before the first one's timeout: only the second callback runs, at its own timeout
        twice.loadInterAd(app, new Position("8003", 2, "FB", "", 50, 50), () -> runs.add("second"), 3000);
        // At 3000 the callbacks of failing and unknown fire; twice's first callback never runs
        // because the second load replaced it.
        idle(100);
        assertEquals("[failed, unknown]", runs.toString());
        // Once its timeout has fired, the loader detaches its listener from the ad and drops its
        // timeout reference; an unhandled adv never gets an interAd at all.
        assertNull(failing.interAd.getAdListener());
        assertNull(failing.timeout);
        assertNull(unknown.interAd);
        // second fires at its own 3000, counted from the call made at 2900.
        idle(5000);
        assertEquals("[failed, unknown, second]", runs.toString());
    }

    @Test
    public void nativeAdFBTriesThreeTimesPerLoad() {
        // Every attempt with this unit id fails; a single load makes three attempts, each reported
        // to the listener, yet only one request is counted.
        NativeAdFB ad = new NativeAdFB(app, "", "8005");
        ad.setAdListener(recorder);
        ad.load();
        idle(10000);
        assertEquals("[failed No fill, failed No fill, failed No fill]", heard.toString());
        assertEquals("1000", counts("8005:FB"));
    }

    @Test
    public void nativeViewShowsTheLoadedNativeAdOfEitherNetwork() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NativeView fb = new NativeView(activity);
        NativeView gg = new NativeView(activity);
        fb.fbAd("fb-native-bottom-1", "8005");
        gg.ggAd("gg-native-bottom-1", "8005");
        // Both views start empty: the ad view is added only after the load completes.
        assertEquals(0, fb.getChildCount() + gg.getChildCount());
        idle(10);
        // The rendered texts come from the unit id, which is how each assertion tells the two ads
        // apart.
        assertEquals("[Advertiser fb-native-bottom-1, Sponsored message for fb-native-bottom-1, Open fb-native-bottom-1]", texts(fb));
        assertEquals("[Advertiser gg-native-bottom-1, Sponsored message for gg-native-bottom-1, Open gg-native-bottom-1]", texts(gg));
        // Each view counts one request, one load and one show under 8005, and no click.
        assertEquals("1110", counts("8005:FB"));
        assertEquals("1110", counts("8005:GG"));

        // a second ad takes the first one's place
        fb.fbAd("fb-native-bottom-2", "8005");
        idle(10);
        assertEquals("[Advertiser fb-native-bottom-2, Sponsored message for fb-native-bottom-2, Open fb-native-bottom-2]", texts(fb));
    }

    /** Whether this process holds a descriptor open on the file. */
    private static boolean openHere(File file) throws Exception {
        // The file is resolved to its real path because the descriptor links point to resolved
        // paths.
        Path target = file.toPath().toRealPath();
        // On Linux, /proc/self/fd lists this process's open descriptors as symbolic links, so the
        // check works only there.
        try (Stream<Path> fds = Files.list(Paths.get("/proc/self/fd"))) {
            return fds.anyMatch(fd -> {
                try {
                    return Files.readSymbolicLink(fd).equals(target);
                } catch (Exception gone) {
                    return false;
                }
            });
        }
    }

    @Test
    public void adSdkInitReachesItsListenersAndOpenBuildsFromTheRegisteredFactory() {
        // The fields of rp2.e() are reset while holding its c monitor, so init starts from the
        // same values on every run.
        rp2 sdk = rp2.e();
        synchronized (sdk.c) {
            sdk.e = false;
            sdk.f = false;
            sdk.b.clear();
        }
        List<b> told = new ArrayList<>();
        sdk.b.add(told::add);
        // After two inits, the test expects e to be set and b to hold three entries before idle;
        // after idle, told has one item, and a third init leaves b empty.
        AdSdk.INSTANCE.init(app);
        AdSdk.INSTANCE.init(app);
        assertTrue(sdk.e);
        assertEquals(3, sdk.b.size());
        idle(10);
        assertEquals(1, told.size());
        AdSdk.INSTANCE.init(app);
        assertTrue(sdk.b.isEmpty());

        List<String> made = new ArrayList<>();
        // registerOpen stores a factory under a name, and open invokes the factory registered last
        // for that name; an unknown name invokes nothing, so made ends up as first and then
        // second.
        AdSdk.INSTANCE.registerOpen("splash", () -> {
            made.add("first");
            return openAd("google", 1, "gg-open-1");
        });
        AdSdk.INSTANCE.open("splash");
        AdSdk.INSTANCE.open("none");
        AdSdk.INSTANCE.registerOpen("splash", () -> {
            made.add("second");
            return openAd("FB", 2, "fb-inter-top-1");
        });
        AdSdk.INSTANCE.open("splash");
        assertEquals("[first, second]", made.toString());
    }
}
