/*
 * Drives the app from a saved pick through a connect tap to the connected screen.
 * AppHost.connectSaved taps connect on the main screen, and the started intent for
 * ConnectedTActivity is then built into an activity. The test reads its ping, timer, server lines
 * and ad, then starts over to check the auto-connect case.
 */
package com.torsabex.vpn.thunder.module.connected;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torsabex.vpn.thunder.AppHost;
import com.torsabex.vpn.thunder.R;
import com.torsabex.vpn.thunder.module.vpnlist.VpnInfoData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConnectedScreenTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Each test starts from reset static state with a new VPN service.
        AppHost.start();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void connectingOpensConnectedScreenWithServerTimeAndPing() throws Exception {
        // The server picked in the list before: New York, whose VPN gateway is 127.0.0.2.
        ConnectedTActivity screen = connectedScreen(new VpnInfoData(1, null, "United States", "New York", "127.0.0.2", 0));
        TextView ping = screen.findViewById(R.id.ping);
        TextView time = screen.findViewById(R.id.during);
        // Waits up to 200 steps (20 s of looper time) for a ping value and a timer that has left
        // its starting "00:00:00".
        assertTrue(AppHost.idleUntil(() -> ping.getText().length() > 0 && !time.getText().toString().equals("00:00:00"), 200));
        // A ping such as "12ms"; the timer is still under one minute, e.g. "00:00:07".
        assertTrue(ping.getText().toString().matches("\\d+ms"));
        assertTrue(time.getText().toString().matches("00:00:\\d\\d"));
        assertEquals("United States", ((TextView) screen.findViewById(com.common.ads.R.id.title)).getText().toString());
        assertEquals("New York", ((TextView) screen.findViewById(R.id.desc)).getText().toString());
        assertTrue(screen.findViewById(R.id.my_bar).isShown());
        // The native ad fills in later, so the test waits up to 50 steps for the text native-extra
        // in the ad container.
        assertTrue(AppHost.idleUntil(() -> AppHost.texts(screen.findViewById(com.common.ads.R.id.ad)).contains("native-extra"), 50));

        // The title bar's back icon.
        ((ViewGroup) screen.findViewById(R.id.connected_title)).getChildAt(0).performClick();
        assertTrue(screen.isFinishing());

        // Auto connect: the connected server's country, no city.
        AppHost.start();
        ConnectedTActivity auto = connectedScreen(null);
        assertEquals("United States", ((TextView) auto.findViewById(com.common.ads.R.id.title)).getText().toString());
        assertEquals("", ((TextView) auto.findViewById(R.id.desc)).getText().toString());
    }

    /**
     * save, launch, tap connect, then builds the connected screen from the intent the main screen
     * started, with up to 100 steps to appear.
     */
    private static ConnectedTActivity connectedScreen(VpnInfoData saved) throws Exception {
        AppHost.connectSaved(saved);
        Intent next = AppHost.started(ConnectedTActivity.class, 100);
        assertNotNull(next);
        return Robolectric.buildActivity(ConnectedTActivity.class, next).setup().get();
    }
}
