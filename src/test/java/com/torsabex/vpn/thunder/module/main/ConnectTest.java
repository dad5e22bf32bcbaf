/*
 * Tests the connect button on the main screen against a server list that MainHost builds. Each
 * test starts with MainHost.start, launches the main screen, taps the button and reads its text.
 * It also reads the VPN service state, the profile in VpnState and the started activities. Helpers
 * run auto connect on a fresh list, call selectBestVpn from Java through runBlocking, and add up
 * ad shows from Counter.
 */
package com.torsabex.vpn.thunder.module.main;

import static com.torsabex.vpn.thunder.module.main.MainHost.button;
import static com.torsabex.vpn.thunder.AppHost.started;
import static com.torsabex.vpn.thunder.module.main.MainScreenTest.assertIdle;
import static com.torsabex.vpn.thunder.module.main.MainScreenTest.icon;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.common.ads.ad.AdData;
import com.freetech.vpn.data.VpnProfile;
import com.freetech.vpn.logic.VpnStateService.State;
import com.torsabex.vpn.thunder.AppHost;
import com.torsabex.vpn.thunder.R;
import com.torsabex.vpn.thunder.module.connected.ConnectedTActivity;
import com.torsabex.vpn.thunder.module.vpnlist.VpnInfoData;
import com.common.ads.ad.Counter;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import ads.config.VpnInfo;
import app.network.VpnApi;
import app.network.VpnNetLoadVpnInfoContinuation;
import app.vpn.connect.VpnState;
import app.vpn.main.MainViewModel;
import backend.Backend;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowVpnService;

/** Connect, and cancel or disconnect, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class ConnectTest {
    @Before
    public void setUp() throws Exception {
        MainHost.start();
    }

    @Test
    public void connectGoesFromIdleThroughConsentToConnectedScreen() throws Exception {
        MainTActivity main = AppHost.launchMain();
        // An intent used only as a marker, so the test can check that exactly this one is asked
        // for.
        Intent consent = new Intent("vpn.consent");
        ShadowVpnService.setPrepareResult(consent);
        button(main).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        assertSame(consent, asked.intent);
        // While consent is pending, the button still reads Connect.
        assertEquals("Connect", text(main));

        ShadowVpnService.setPrepareResult(null);
        // Consent is granted by handing RESULT_OK back to the main screen; the prepare result was
        // cleared first, so a second prepare asks for nothing.
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, null);
        assertEquals("Cancel", text(main));
        assertNotNull(started(ConnectedTActivity.class, 100));
        assertEquals(State.CONNECTED, AppHost.vpnService.getState());
        assertEquals("Disconnect", text(main));
        VpnProfile profile = VpnState.profile.getValue();
        // With nothing saved, auto connect picks server 11, the US entry; its username user-11
        // comes from the info that MainHost.serve writes.
        assertEquals(11L, profile.getId());
        assertEquals("user-" + profile.getId(), profile.getUsername());
        // Exactly one ad show is counted in total under the Counter keys that start with 8002:.
        assertEquals(1, shows("8002:"));
    }

    @Test
    public void cancelWhileConnectingAndDisconnectWhenConnectedReturnToIdle() throws Exception {
        MainTActivity main = AppHost.launchMain();
        button(main).performClick();
        assertEquals("Cancel", text(main));
        button(main).performClick();
        // 20 steps with no ConnectedTActivity intent show that the cancel stopped the connect.
        assertNull(started(ConnectedTActivity.class, 20));
        assertIdle(main);
        assertEquals(State.DISABLED, AppHost.vpnService.getState());

        button(main).performClick();
        assertNotNull(started(ConnectedTActivity.class, 100));
        assertEquals("Disconnect", text(main));
        button(main).performClick();
        // Disconnecting ends asynchronously, so the test waits up to 50 steps for DISABLED.
        assertTrue(AppHost.idleUntil(() -> AppHost.vpnService.getState() == State.DISABLED, 50));
        assertIdle(main);
    }

    @Test
    public void failedFetchShowsFailedStateAndFetchesAgainAndALaterTapFetchesAnew() throws Exception {
        AppHost.save(new VpnInfoData(12, null, "Germany", null, null, -1));
        // The VPN host now serves empty lists, so no info for server 12 is found.
        VpnApi.INSTANCE.setBaseUrl(MainHost.empty.url());
        MainTActivity main = AppHost.launchMain();
        MainViewModel model = new ViewModelProvider(main).get(MainViewModel.class);
        // The VPN info request for server 12, counted by the empty backend.
        String path = "/app/api/v1/c03/c0001/12";
        // The view model must hold its VPN info before the tap, or the tap would meet a different
        // path.
        assertTrue(AppHost.idleUntil(() -> model.getVpnInfo().isInitialized(), 50));

        button(main).performClick();
        // Waits until the backend has seen three requests for server 12 and the button reads
        // Connect again.
        assertTrue(AppHost.idleUntil(() -> MainHost.empty.requests(path) == 3 && "Connect".equals(text(main)), 50));
        assertEquals(R.drawable.state_failed_t, icon(main));
        assertTrue(main.findViewById(R.id.progress).isActivated());
        assertEquals(State.DISABLED, AppHost.vpnService.getState());

        // The backend answers again.
        VpnApi.INSTANCE.setBaseUrl(MainHost.servers.url());
        button(main).performClick();
        assertNotNull(started(ConnectedTActivity.class, 100));
        assertEquals(12L, VpnState.profile.getValue().getId());
    }

    @Test
    public void savedChoiceIsShownAndConnectedInsteadOfAutoSelection() throws Exception {
        AppHost.save(new VpnInfoData(15, null, "France", null, null, -1));
        MainTActivity main = AppHost.launchMain();
        // The server line shows the saved country followed by " >>".
        assertEquals("France >>", ((TextView) main.findViewById(R.id.vpn_list)).getText().toString());
        button(main).performClick();
        assertNotNull(started(ConnectedTActivity.class, 100));
        assertEquals(15L, VpnState.profile.getValue().getId());
    }

    @Test
    public void autoConnectTakesRegionServerFirstThenFastestPassingOverFailedPings() throws Exception {
        // The app sends en-US: region US. The ping stand-in answers 127.0.0.D in D ms.
        assertEquals(11L, autoConnect("11 US 127.0.0.40", "12 DE 127.0.0.5"));
        // No US server: 13 (GB, 9 ms) beats 12 (DE, 30 ms), and 14 has no address, so it has no
        // ping.
        assertEquals(13L, autoConnect("12 DE 127.0.0.30", "13 GB 127.0.0.9", "14 JP "));
        // The US server 11 has no address and fails its ping, so the fastest of the others wins:
        // 12 at 7 ms.
        assertEquals(12L, autoConnect("11 US ", "12 DE 127.0.0.7", "13 GB 127.0.0.8"));
    }

    @Test
    public void selectBestVpnFallsBackToRandomServerAndGivesZeroForEmptyList() throws Exception {
        // No ping answers.
        Backend unpinged = MainHost.serve("11 US ", "12 DE ", "13 GB ");
        MainViewModel model = new MainViewModel();
        Set<Integer> picked = new HashSet<>();
        // With three servers, all 12 picks are the same one with a chance of 3 × (1/3)^12, so a
        // set larger than one shows a random choice.
        for (int i = 0; i < 12; i++) {
            picked.add(selectBest(model));
        }
        unpinged.stop();
        assertTrue(picked.toString(), Set.of(11, 12, 13).containsAll(picked) && picked.size() > 1);

        // Against an empty list, selectBestVpn returns 0.
        VpnApi.INSTANCE.setBaseUrl(MainHost.empty.url());
        assertEquals(0, selectBest(model));
    }

    @Test
    public void aContinuationHandedToFetchVpnInfoResumesWithThatServersInfo() throws Exception {
        CompletableFuture<Object> got = new CompletableFuture<>();
        // A plain Continuation that completes the future with whatever result it is resumed with.
        Continuation<Object> caller = new Continuation<>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                got.complete(result);
            }
        };
        // The caller is wrapped in VpnNetLoadVpnInfoContinuation and passed to fetchVpnInfo; the
        // answer must arrive within 10 s.
        VpnApi.INSTANCE.fetchVpnInfo(12, new VpnNetLoadVpnInfoContinuation(VpnApi.INSTANCE, caller));
        assertEquals(12, ((VpnInfo) got.get(10, TimeUnit.SECONDS)).getId());
    }

    /** The server id that a tap on connect, with no server saved, hands to the VPN service. */
    private static long autoConnect(String... servers) throws Exception {
        // Resets state and then serves only the given list, so each call picks from these servers
        // alone.
        MainHost.start();
        Backend backend = MainHost.serve(servers);
        try {
            button(AppHost.launchMain()).performClick();
            assertNotNull(started(ConnectedTActivity.class, 100));
            return VpnState.profile.getValue().getId();
        } finally {
            // The backend is stopped even when an assertion fails, so later calls do not leave
            // backends running.
            backend.stop();
        }
    }

    private static int selectBest(MainViewModel model) throws InterruptedException {
        // runBlocking runs the suspend function on the calling thread, so Java gets its result
        // directly.
        return (Integer) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> model.selectBestVpn(c));
    }

    private static String text(MainTActivity main) {
        return button(main).getText().toString();
    }

    /**
     * Adds up the show counts of all Counter entries whose key starts with prefix.
     */
    private static int shows(String prefix) {
        int shows = 0;
        for (Map.Entry<String, AdData> e : Counter.INSTANCE.getCounter().entrySet()) {
            shows += e.getKey().startsWith(prefix) ? e.getValue().getShow() : 0;
        }
        return shows;
    }
}
