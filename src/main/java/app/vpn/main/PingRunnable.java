/*
 * Measures one server's round-trip time with the system ping command and stores the result on that
 * ServerInfo.
 */
package app.vpn.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import ads.config.ServerInfo;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PingRunnable implements Runnable {
    public PingRunnable(ServerInfo serverInfo) {
        info = serverInfo;
    }

    // Pings the server once and stores the average round-trip time, or -1 on failure.
    @Override
    public final void run() {
        String ipAddr = info.getIpAddr();
        // A null address throws here, before the try, so speed is left unchanged.
        Intrinsics.checkNotNull(ipAddr);
        Intrinsics.checkNotNullParameter(ipAddr, "ip");
        int speed = -1;
        try {
            Process process = Runtime.getRuntime().exec(Intrinsics.stringPlus("ping -c 1 ", ipAddr));
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            while (true) {
                String readLine = bufferedReader.readLine();
                // If the output ends with no rtt line, for example because the host does not
                // answer, speed stays -1.
                if (readLine == null) {
                    break;
                } else if (StringsKt.contains(readLine, "rtt", false)) {
                    // For "rtt min/avg/max/mdev = 12.3/45.6/78.9/0.1 ms", the text after = split
                    // on / has 45.6 at index 1, which becomes 45.
                    String average = StringsKt.split(StringsKt.split(readLine, new String[]{"="}, false, 0).get(1), new String[]{"/"}, false, 0).get(1);
                    speed = (int) Float.parseFloat(average);
                    break;
                }
            }
            // Ends the process and closes its streams.
            process.destroy();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        info.setSpeed(speed);
    }

    public final ServerInfo info;
}
