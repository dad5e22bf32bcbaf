/*
 * Calls finish on the held ConnectedTActivity when run, so closing it can be handed to anything
 * that accepts a Runnable.
 */
package app.vpn.connected;

import com.torsabex.vpn.thunder.module.connected.ConnectedTActivity;

public final class ConnectedFinishRunnable implements Runnable {
    public ConnectedFinishRunnable(ConnectedTActivity connectedTActivity) {
        activity = connectedTActivity;
    }

    @Override
    public final void run() {
        activity.finish();
    }

    public final ConnectedTActivity activity;
}
