/*
 * Robolectric tests of AdSelector against the real Counter, each starting from
 * AppHost.freshProcess. The Position fields are the same objects placed into the map, so the
 * mutations that applyCodeToAds makes show up on them directly.
 */
package app.ads.select;

import com.torsabex.vpn.thunder.AppHost;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.common.ads.ad.Counter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ads.config.EmptyConfig;
import ads.config.Position;
import ads.config.Positions;

@RunWith(RobolectricTestRunner.class)
public class AdSelectorTest {
    /**
     * gg and fb weigh 3:1 in the assertions below, and off is never eligible because its ratio is
     * zero.
     */
    private final Position gg = new Position("", 2, "google", "gg-1", 3, 3);
    private final Position fb = new Position("", 2, "FB", "fb-1", 1, 1);
    private final Position off = new Position("", 2, "google", "gg-off", 0, 0);

    @Before
    public void setUp() {
        AppHost.freshProcess();
    }

    @Test
    public void applyCodeToAdsMarksEachPositionWithItsCode() {
        Map<String, Positions> pos = new LinkedHashMap<>();
        pos.put("8002", new Positions(new EmptyConfig(), List.of(gg, fb), List.of(), List.of()));
        // The map entry holds gg and fb themselves, so the code assertions read the very objects
        // the selector stamped.
        List<Position> mid = AdSelector.applyCodeToAds("8002", pos);
        assertEquals(List.of(gg, fb), mid);
        assertEquals("8002", gg.getCode());
        assertEquals("8002", fb.getCode());
    }

    @Test
    public void pickAdWeighsByRatioSkipsCappedNetworksAndGivesNullWhenNoneIsLeft() {
        List<Position> ads = new ArrayList<>(List.of(gg, fb, off));
        int google = 0;
        // 2000 draws at 3:1 expect about 1500 google picks with a standard deviation near 19.4
        // (sqrt of 2000·0.75·0.25), so the 1400–1600 band sits about five deviations out and
        // random failures are very unlikely.
        for (int i = 0; i < 2000; i++) {
            Position picked = AdSelector.pickAd(ads);
            assertTrue(picked == gg || picked == fb);
            google += picked == gg ? 1 : 0;
        }
        assertTrue("google picked " + google + " of 2000 at ratio 3:1", google > 1400 && google < 1600);

        // With google shows capped at 1, a single GG show at any position caps google as a whole,
        // so every draw must be fb.
        Counter.INSTANCE.setShow_count_max(1);
        Counter.INSTANCE.create("8001", "GG").onShow();
        for (int i = 0; i < 20; i++) {
            assertSame(fb, AdSelector.pickAd(ads));
        }
        // With FB's show cap at 0 as well, nothing is eligible and pickAd gives null.
        Counter.INSTANCE.setShow_count_max_fb(0);
        assertNull(AdSelector.pickAd(ads));
    }
}
