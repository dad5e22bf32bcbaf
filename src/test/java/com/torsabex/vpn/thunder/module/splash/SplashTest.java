/*
 * Robolectric tests of the splash screens and their open-ad step, run against shared static state.
 * That state is the Counter singleton's per-position request, load and show counts and caps,
 * AdSelector's position lists and SettingsHolder's user timeout. Each test first sets some of it
 * (caps, earlier shows, a seeded top list or a broken base URL), then starts a splash through
 * AppHost.launch or by building Splash2Activity, and advances the main looper with idle or
 * idleUntil. It then checks which activity started and when, the 8001 counts through topCounts,
 * and how the lists and caps were filled from the backend's answers.
 */
package com.torsabex.vpn.thunder.module.splash;

import static com.torsabex.vpn.thunder.AppHost.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.common.ads.ad.AdData;
import com.common.ads.ad.Counter;
import com.torsabex.vpn.thunder.AppHost;
import com.torsabex.vpn.thunder.module.main.MainTActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import ads.config.Position;
import app.ads.select.AdSelector;
import app.network.AppApi;
import app.popup.SettingsHolder;
import app.vpn.viewmodel.VpnViewModel;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        AppHost.start();
        app = RuntimeEnvironment.getApplication();
    }

    /** The 8001 counts of the one open ad the splash tried: request, load, show. */
    private static String topCounts() {
        StringBuilder out = new StringBuilder();
        // Keys are code:platform, as the 8001:FB lookup below shows. Each matching entry appends
        // its three counts as digits, so "111" needs exactly one 8001 entry with single-digit
        // counts; two entries would run their digits together in map order.
        for (Map.Entry<String, AdData> e : Counter.INSTANCE.getCounter().entrySet()) {
            if (e.getKey().startsWith("8001:")) {
                AdData d = e.getValue();
                out.append(d.getRequest()).append(d.getLoad()).append(d.getShow());
            }
        }
        return out.toString();
    }

    @Test
    public void splashFillsListsShowsTopOpenAdThenMainScreen() throws Exception {
        // google at its show cap elsewhere (1 here, 20 from the config), so the top pick is FB's interstitial
        Counter.INSTANCE.setShow_count_max(1);
        for (int i = 0; i < 20; i++) {
            // The shows go to an 8005 entry, not 8001, so google is capped while topCounts still
            // sees only the open ad the splash tried.
            Counter.INSTANCE.create("8005", "GG").onShow();
        }
        AppHost.launch();
        Intent[] next = new Intent[1];
        // The wait ends only once the config has set a non-zero timeout and an activity has
        // started. The intent is kept in next because getNextStartedActivity removes it from the
        // queue.
        assertTrue(AppHost.idleUntil(() -> SettingsHolder.userTimeout.getValue() != 0
                && (next[0] = shadowOf(app).getNextStartedActivity()) != null, 100));
        assertEquals(MainTActivity.class.getName(), next[0].getComponent().getClassName());
        // the pick loaded, showed and closed before the 3 s limit
        assertEquals("111", topCounts());
        // The one show was on FB's entry, so the pick skipped the capped network.
        assertEquals(1, Counter.INSTANCE.getCounter().get("8001:FB").getShow());
        // Lists are filled by position code from the backend's answer: three 8001 positions, two
        // of each other code, none for lowerAds.
        assertEquals("[8001, 8001, 8001]", codes(AdSelector.topAds));
        assertEquals("[8002, 8002]", codes(AdSelector.midAds));
        assertEquals("[8003, 8003]", codes(AdSelector.lowAds));
        assertEquals("[8004, 8004]", codes(AdSelector.highAds));
        assertEquals("[8005, 8005]", codes(AdSelector.bottomAds));
        assertEquals("[8006, 8006]", codes(AdSelector.extraAds));
        assertEquals(Collections.emptyList(), AdSelector.lowerAds);
        // The config's caps replace the 1 set at the start: 20 shows and 5 clicks for each
        // network.
        assertEquals(20, Counter.INSTANCE.getShow_count_max());
        assertEquals(5, Counter.INSTANCE.getClick_count_max());
        assertEquals(20, Counter.INSTANCE.getShow_count_max_fb());
        assertEquals(5, Counter.INSTANCE.getClick_count_max_fb());
        assertEquals(Integer.valueOf(600), SettingsHolder.userTimeout.getValue());
        // the 3 s fallback does not open the main screen a second time
        idle(4000);
        // This is null because the one started intent was taken above, so nothing more started in
        // the 4 s.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void splashGoesToMainScreenAfter3sWhenNoAdCanBePicked() throws Exception {
        // both networks at the backend's show caps, whichever of positions and config comes first
        Counter.INSTANCE.setShow_count_max(20);
        Counter.INSTANCE.setShow_count_max_fb(20);
        for (String platform : new String[] {"GG", "FB"}) {
            for (int i = 0; i < 20; i++) {
                Counter.INSTANCE.create("8001", platform).onShow();
            }
        }
        AppHost.launch();
        // the lists are filled when the positions arrive, and the 3 s count starts then
        assertTrue(AppHost.idleUntil(() -> !AdSelector.topAds.isEmpty(), 100));
        // The lists are full at this point. Another 2800 stays short of 3 s and 300 more reaches
        // 3100, so the main screen must start in that window and not before.
        idle(2800);
        assertNull(shadowOf(app).getNextStartedActivity());
        idle(300);
        assertEquals(MainTActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashGoesToMainScreenAfter3sWhenTheFetchFailsAtOnce() throws Exception {
        // a base URL the HTTP client refuses: both fetches fail before they wait
        AppApi.INSTANCE.setBaseUrl("http://bad host");
        AdSelector.topAds = new ArrayList<>(List.of(new Position("8001", 1, "google", "gg-open-1", 1, 1)));
        Activity splash = AppHost.launch();
        // No start at 2900 but one at 3100 pins the fallback at 3 s from launch, since both
        // fetches fail at once; the seeded list ends up empty.
        idle(2900);
        assertNull(shadowOf(app).getNextStartedActivity());
        idle(200);
        assertEquals(MainTActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Collections.emptyList(), AdSelector.topAds);
        // the failed config fetch reaches the live data that the splash observes
        assertTrue(new ViewModelProvider((ComponentActivity) splash).get(VpnViewModel.class).getAdLiveData().isInitialized());
    }

    @Test
    public void splash2ShowsOpenAdAndCloses() throws Exception {
        AdSelector.topAds = new ArrayList<>(List.of(new Position("8001", 1, "google", "gg-open-1", 1, 1)));
        Splash2Activity splash = Robolectric.buildActivity(Splash2Activity.class, new Intent(app, Splash2Activity.class)).setup().get();
        // 100 is enough here: the ad is requested, loaded, shown and closed ("111"), and the
        // splash finishes before any timeout.
        idle(100);
        assertEquals("111", topCounts());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splash2ClosesAfter3sWhenTheAdFailsAndAfter2sWhenNoneIsPicked() throws Exception {
        // With a blank id the 8001 entry ends at "100", one request with no load or show, and the
        // splash closes at 3000 but not at 2900.
        AdSelector.topAds = new ArrayList<>(List.of(new Position("8001", 2, "FB", " ", 1, 1)));
        Splash2Activity failed = Robolectric.buildActivity(Splash2Activity.class, new Intent(app, Splash2Activity.class)).setup().get();
        idle(2900);
        assertFalse(failed.isFinishing());
        idle(100);
        assertTrue(failed.isFinishing());
        assertEquals("100", topCounts());

        // With an empty list the splash closes at 2000, not at 1900. Counter keeps the failed
        // entry from above, and it is not checked again.
        AdSelector.topAds = new ArrayList<>();
        Splash2Activity none = Robolectric.buildActivity(Splash2Activity.class, new Intent(app, Splash2Activity.class)).setup().get();
        idle(1900);
        assertFalse(none.isFinishing());
        idle(100);
        assertTrue(none.isFinishing());
    }

    /**
     * Codes in list order, e.g. "[8002, 8002]" for two 8002 positions, in the form of
     * List.toString.
     */
    private static String codes(List<Position> ads) {
        List<String> out = new ArrayList<>();
        for (Position p : ads) {
            out.add(p.getCode());
        }
        return out.toString();
    }
}
