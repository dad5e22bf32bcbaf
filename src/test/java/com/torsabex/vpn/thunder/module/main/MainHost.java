/*
 * Builds Backends that serve a given server list and points VpnApi at them for the main-screen
 * tests. start makes a five-server list and an empty one once per JVM. It then runs AppHost.start
 * and points VpnApi back at the five-server list. serve writes the list as JSON to a temp file and
 * passes its path through a system property while the Backend starts. startSession opens a VPN
 * session straight on the service, without the UI.
 */
package com.torsabex.vpn.thunder.module.main;

import android.os.Bundle;
import android.widget.TextView;

import com.freetech.vpn.data.VpnProfile;
import com.torsabex.vpn.thunder.AppHost;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.StringJoiner;

import app.network.VpnApi;
import backend.Backend;

/** The main screen's host: the VPN host pointed at a server list made here. */
final class MainHost {
    /**
     * Built on the first start and reused; server 14 has an empty address.
     */
    static Backend servers;
    /**
     * Serves no servers and no VPN infos.
     */
    static Backend empty;

    private MainHost() {}

    /** Clears the static app state a main-screen run leaves behind and starts the host. */
    static void start() throws Exception {
        if (servers == null) {
            servers = serve("11 US 127.0.0.2", "12 DE 127.0.0.4", "13 GB 127.0.0.6", "14 JP ", "15 FR 127.0.0.8");
            empty = serve();
        }
        AppHost.start();
        // AppHost.start pointed VpnApi at the shared backend, so it is pointed back at the
        // five-server list.
        VpnApi.INSTANCE.setBaseUrl(servers.url());
    }

    /** A backend serving these servers ("id countryCode ipAddr") and their VPN info, the VPN host pointed at it. */
    static Backend serve(String... servers) throws Exception {
        // The two joiners make one object: the first opens it and the second closes it, e.g.
        // {"servers":[...],"vpnInfos":[...]}.
        StringJoiner list = new StringJoiner(",", "{\"servers\":[", "]");
        StringJoiner infos = new StringJoiner(",", ",\"vpnInfos\":[", "]}");
        for (String server : servers) {
            // The -1 limit keeps a trailing empty field, so "14 JP " gives an empty address
            // instead of a missing f[2].
            String[] f = server.split(" ", -1);
            list.add(String.format("{\"b01\":%s,\"b02\":\"%s\",\"countryCode\":\"%2$s\",\"ipAddr\":\"%s\"}", f[0], f[1], f[2]));
            infos.add(String.format("{\"b01\":%s,\"b02\":\"%s\",\"b03\":\"127.0.0.2\",\"b04\":\"user-%1$s\",\"b05\":\"pass\"}", f[0], f[1]));
        }
        Path data = Files.createTempFile("servers", ".json");
        data.toFile().deleteOnExit();
        Files.writeString(data, list + infos.toString());
        // The property is set only while Backend.start runs; finally clears it, so a later start
        // does not read this file.
        System.setProperty("backend.data", data.toString());
        try {
            Backend backend = Backend.start(0);
            // Also points VpnApi at the new backend, so its last call decides where VpnApi points.
            VpnApi.INSTANCE.setBaseUrl(backend.url());
            return backend;
        } finally {
            System.clearProperty("backend.data");
        }
    }

    static TextView button(MainTActivity main) {
        return main.findViewById(com.torsabex.vpn.thunder.R.id.button_connect);
    }

    /** A session started on the VPN service directly, as one left running from before. */
    static void startSession() throws Exception {
        // A profile with only gateway, username and password set, passed to the service under the
        // key "profile".
        VpnProfile profile = new VpnProfile();
        profile.setGateway("127.0.0.2");
        profile.setUsername("user");
        profile.setPassword("pass");
        Bundle data = new Bundle();
        data.putSerializable("profile", profile);
        AppHost.vpnService.connect(data, true);
        // The condition is never true, so exactly 2 steps run: 200 ms of looper time for the
        // service to reach its state.
        AppHost.idleUntil(() -> false, 2);
    }
}
