package com.torsabex.vpn.thunder.module.main;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.freetech.vpn.data.VpnProfile;
import com.torsabex.vpn.thunder.AppHost;
import com.torsabex.vpn.thunder.module.splash.SplashActivity;

import app.network.VpnApi;
import app.popup.SettingsHolder;
import backend.Backend;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The main screen as a user reaches it: splash first, the VPN host pointed at a server list made here. */
final class MainHost {
    static Backend servers;
    static Backend empty;

    private MainHost() {}

    /** Clears the static app state a main-screen run leaves behind and starts the host. */
    static void start() throws Exception {
        SettingsHolder.maxCount.setValue(0);
        if (servers == null) {
            servers = backend("src/test/resources/backend/servers.json");
            empty = backend("src/test/resources/backend/empty.json");
        }
        AppHost.start();
        VpnApi.INSTANCE.setBaseUrl(servers.url());
    }

    private static Backend backend(String data) throws Exception {
        System.setProperty("backend.data", data);
        try {
            return Backend.start(0);
        } finally {
            System.clearProperty("backend.data");
        }
    }

    /** Runs the splash until it opens the main screen, then that screen until it is bound to the VPN service. */
    static ActivityController<MainTActivity> launch() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = AppHost.started(MainTActivity.class, 100);
        assertNotNull(next);
        ActivityController<MainTActivity> main = Robolectric.buildActivity(MainTActivity.class, next).setup();
        assertTrue(AppHost.idleUntil(() -> main.get().service != null, 20));
        return main;
    }

    static TextView button(MainTActivity main) {
        return main.findViewById(com.torsabex.vpn.thunder.R.id.button_connect);
    }

    /** A session started on the VPN service directly, as one left running from before. */
    static void startSession() throws Exception {
        VpnProfile profile = new VpnProfile();
        profile.setGateway("127.0.0.2");
        profile.setUsername("user");
        profile.setPassword("pass");
        Bundle data = new Bundle();
        data.putSerializable("profile", profile);
        AppHost.vpnService.connect(data, true);
        AppHost.idleUntil(() -> false, 2);
    }
}
