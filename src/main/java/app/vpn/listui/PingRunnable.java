/*
 * Pings one address once with the system ping command on the calling thread, parses the round-trip
 * time from the output and stores it on the given server entry. The entry always gets a value, -1
 * when the command, the output or the parse fails.
 */
package app.vpn.listui;

import com.torsabex.vpn.thunder.module.vpnlist.VpnInfoData;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import kotlin.text.StringsKt;

public final class PingRunnable implements Runnable {

    public final VpnInfoData info;

    public final String ip;

    public PingRunnable(VpnInfoData vpnInfoData, String s) {
        info = vpnInfoData;
        ip = s;
    }

    @Override
    public final void run() {
        // Takes the second value after '=' on the "rtt" line; -1 when there is none or it fails
        int ping = -1;
        try {
            // -c 1 sends a single echo request, so the command ends after one reply or a timeout.
            Process process = Runtime.getRuntime().exec(new String[]{"ping", "-c", "1", ip});
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                if (!StringsKt.contains(line, "rtt", false)) {
                    continue;
                }
                // For a summary line such as rtt min/avg/max/mdev = 12.3/15.7/20.1/2.0 ms, this
                // yields 15.7, truncated to 15; a line without '=' or '/' throws and leaves -1.
                ping = (int) Float.parseFloat(StringsKt.split(StringsKt.split(line, new String[]{"="}, false, 0).get(1),
                        new String[]{"/"}, false, 0).get(1));
                // Only the first line containing rtt is used.
                break;
            }
            // Ends the process and closes its streams.
            process.destroy();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        info.setPing(ping);
    }

}
