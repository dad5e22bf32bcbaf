/*
 * Sets ConnectState.isRunning to true and then runs the wrapped runnable, so any code the runnable
 * reaches already sees the flag set.
 */
package app.vpn.connect;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectedStateRunnable implements Runnable {
    public final Runnable connectedRun;

    public ConnectedStateRunnable(Runnable connectedRun) {
        this.connectedRun = connectedRun;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        // Throws if the wrapped runnable is null.
        Intrinsics.checkNotNullParameter(connectedRun, "$realConnectedStateRun");
        ConnectState.isRunning = true;
        connectedRun.run();
    }
}
