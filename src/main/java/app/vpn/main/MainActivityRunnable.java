package app.vpn.main;

import com.torsabex.vpn.thunder.module.main.MainTActivity;

/**
 * When run, it starts the activity's disconnect through the static runDisconnect entry point.
 */
public final class MainActivityRunnable implements Runnable {
    public MainActivityRunnable(MainTActivity mainTActivity) {
        activity = mainTActivity;
    }

    @Override
    public final void run() {
        MainTActivity activity = this.activity;
        MainTActivity.runDisconnect(activity);
    }

    public final MainTActivity activity;
}
