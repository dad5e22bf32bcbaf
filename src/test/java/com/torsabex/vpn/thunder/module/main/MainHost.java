package com.torsabex.vpn.thunder.module.main;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.freetech.vpn.data.VpnProfile;
import com.torsabex.vpn.thunder.AppHost;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.StringJoiner;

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
            servers = serve("11 US 127.0.0.2", "12 DE 127.0.0.4", "13 GB 127.0.0.6", "14 JP ", "15 FR 127.0.0.8");
            empty = serve();
        }
        AppHost.start();
        VpnApi.INSTANCE.setBaseUrl(servers.url());
    }

    /** A backend serving these servers ("id countryCode ipAddr") and their VPN info, the VPN host pointed at it. */
    static Backend serve(String... servers) throws Exception {
        StringJoiner list = new StringJoiner(",", "{\"servers\":[", "]");
        StringJoiner infos = new StringJoiner(",", ",\"vpnInfos\":[", "]}");
        for (String server : servers) {
            String[] f = server.split(" ", -1);
            list.add(String.format("{\"b01\":%s,\"b02\":\"%s\",\"countryCode\":\"%2$s\",\"ipAddr\":\"%s\"}", f[0], f[1], f[2]));
            infos.add(String.format("{\"b01\":%s,\"b02\":\"%s\",\"b03\":\"127.0.0.2\",\"b04\":\"user-%1$s\",\"b05\":\"pass\"}", f[0], f[1]));
        }
        Path data = Files.createTempFile("servers", ".json");
        data.toFile().deleteOnExit();
        Files.writeString(data, list + infos.toString());
        System.setProperty("backend.data", data.toString());
        try {
            Backend backend = Backend.start(0);
            VpnApi.INSTANCE.setBaseUrl(backend.url());
            return backend;
        } finally {
            System.clearProperty("backend.data");
        }
    }

    /** From the launcher: runs the splash until it opens the main screen, then that screen until it is bound to the VPN service. */
    static ActivityController<MainTActivity> launch() throws Exception {
        AppHost.launch();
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
