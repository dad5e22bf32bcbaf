/*
 * Process-wide connect flags; ConnectedStateRunnable sets isRunning to true.
 */
package app.vpn.connect;

public abstract class ConnectState {
    public static boolean isRunning;
    public static Runnable pendingTask;
}
