/*
 * Tests the main screen's content, how it follows the VPN service, the debug log switch and the
 * user timeout. Each test starts with MainHost.start and launches through AppHost. Some tests open
 * a session on the service first, or report states straight to updateUIBy. assertIdle and icon
 * hold the idle-state checks that ConnectTest also uses.
 */
package com.torsabex.vpn.thunder.module.main;

import static com.torsabex.vpn.thunder.module.main.MainHost.button;
import static com.torsabex.vpn.thunder.AppHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.freetech.vpn.logic.VpnStateService.ErrorState;
import com.freetech.vpn.logic.VpnStateService.State;
import com.torsabex.vpn.thunder.AppHost;
import com.torsabex.vpn.thunder.R;

import java.io.File;
import java.time.Duration;

import app.popup.SettingsHolder;
import app.util.log.DebugLog;
import app.vpn.connect.ConnectState;
import app.vpn.connect.VpnState;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The main screen, the debug log switch and the user timeout, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Before
    public void setUp() throws Exception {
        MainHost.start();
    }

    @Test
    public void mainScreenShowsTitleServerLineNativeAdAndIdleState() throws Exception {
        MainTActivity main = AppHost.launchMain();
        ViewGroup ad = main.findViewById(com.common.ads.R.id.ad);
        // The native ad arrives later, so the test waits up to 20 steps for the container to get a
        // child.
        assertTrue(AppHost.idleUntil(() -> ad.getChildCount() > 0, 20));

        assertEquals("Thunder VPN", ((TextView) ((ViewGroup) main.findViewById(R.id.title_container)).getChildAt(0)).getText().toString());
        assertEquals("Auto connect >>", ((TextView) main.findViewById(R.id.vpn_list)).getText().toString());
        assertTrue(texts(ad), texts(ad).contains("native-bottom-1"));
        assertIdle(main);
    }

    @Test
    public void mainScreenBoundToRunningSessionShowsConnected() throws Exception {
        // The session runs before the screen exists, so the screen must read the state when it
        // binds.
        MainHost.startSession();
        MainTActivity main = AppHost.launchMain();
        assertEquals("Disconnect", button(main).getText().toString());
    }

    @Test
    public void destroyedMainScreenNoLongerHearsTheVpnService() throws Exception {
        AppHost.launch();
        ActivityController<MainTActivity> screen = Robolectric.buildActivity(MainTActivity.class, AppHost.started(MainTActivity.class, 100)).setup();
        assertTrue(AppHost.idleUntil(() -> screen.get().service != null, 20));
        // After destroy, the session started next must leave the screen idle, which shows it no
        // longer hears the service.
        screen.destroy();
        MainHost.startSession();
        assertEquals(State.CONNECTED, AppHost.vpnService.getState());
        assertIdle(screen.get());
    }

    @Test
    public void updateUIByRunsConnectedTaskOnceShowsDisconnectingAndAnyErrorAsFailed() throws Exception {
        MainTActivity main = AppHost.launchMain();
        int[] runs = {0};
        // The counter is an array so the lambda can change it.
        ConnectState.pendingTask = () -> runs[0]++;

        main.updateUIBy(State.CONNECTED, ErrorState.NO_ERROR);
        main.updateUIBy(State.CONNECTED, ErrorState.NO_ERROR);
        // CONNECTED reported twice runs the pending task only once.
        assertEquals(1, runs[0]);
        assertTrue(VpnState.connected);
        main.updateUIBy(State.DISCONNECTING, ErrorState.NO_ERROR);
        assertEquals("Disconnecting\u2026", button(main).getText().toString());
        assertFalse(VpnState.connected);

        ConnectState.pendingTask = () -> runs[0]++;
        main.updateUIBy(State.CONNECTED, ErrorState.PROFILE_INCOMPLETE);
        assertEquals("Connect", button(main).getText().toString());
        assertEquals(R.drawable.state_failed_t, icon(main));
        assertTrue(main.findViewById(R.id.progress).isActivated());
        // Still 1: the error case shows the failed state and does not run the new pending task.
        assertEquals(1, runs[0]);
        assertFalse(VpnState.connected);
    }

    @Test
    public void fiveTitleTapsWithin2sTurnOnLoggingAndCreateLogFile() throws Exception {
        MainTActivity main = AppHost.launchMain();
        // No gap: all five taps fall well inside 2 s.
        tapTitle(main, 0);
        assertTrue(DebugLog.isEnabled);
        assertTrue(new File(main.getFilesDir(), "log").exists());
    }

    @Test
    public void titleTapsSpanning2sDoNotCount() throws Exception {
        MainTActivity main = AppHost.launchMain();
        // 550 ms gaps give 4 × 550 = 2200 ms from the first tap to the fifth, past the 2 s window.
        tapTitle(main, 550);
        assertFalse(DebugLog.isEnabled);
        assertFalse(new File(main.getFilesDir(), "log").exists());
    }

    @Test
    public void configUserTimeoutReachesVpnServiceAndEndsSession() throws Exception {
        MainHost.startSession();
        MainTActivity main = AppHost.launchMain();
        // The splash may open the main screen before the config arrives; the service hears it then.
        assertTrue(AppHost.idleUntil(() -> Integer.valueOf(600).equals(SettingsHolder.userTimeout.getValue()), 50));

        // The config sets a 600 s timeout: at 599 s of looper time the session still runs, and one
        // more second ends it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(599));
        assertEquals(State.CONNECTED, AppHost.vpnService.getState());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(State.DISABLED, AppHost.vpnService.getState());
        assertIdle(main);
    }

    /** Taps the title five times, gap ms apart in real time (the tap handler reads the wall clock). */
    private static void tapTitle(MainTActivity main, long gap) throws InterruptedException {
        View title = ((ViewGroup) main.findViewById(R.id.title_container)).getChildAt(0);
        for (int i = 0; i < 5; i++) {
            // Checked before every tap, so logging must not turn on before the fifth tap.
            assertFalse(DebugLog.isEnabled);
            // The first tap has no wait; each later one waits gap ms in real time.
            Thread.sleep(i == 0 ? 0 : gap);
            title.performClick();
        }
    }

    /**
     * Idle is a Connect label, the state_connected_t icon and a progress view that is not
     * activated.
     */
    static void assertIdle(MainTActivity main) {
        assertEquals("Connect", button(main).getText().toString());
        assertEquals(R.drawable.state_connected_t, icon(main));
        assertFalse(main.findViewById(R.id.progress).isActivated());
    }

    /**
     * The resource id the state image's drawable was created from.
     */
    static int icon(MainTActivity main) {
        return shadowOf(((ImageView) main.findViewById(R.id.state)).getDrawable()).getCreatedFromResId();
    }
}
