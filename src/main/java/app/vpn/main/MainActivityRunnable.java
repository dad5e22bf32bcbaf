package app.vpn.main;

import com.torsabex.vpn.thunder.module.main.MainTActivity;

/**
 * When run, it starts the activity's disconnect through the companion's runDisconnect.
 */
public final class MainActivityRunnable implements Runnable {
    public MainActivityRunnable(MainTActivity mainTActivity) {
        activity = mainTActivity;
    }

    @Override
    public final void run() {
        MainTActivity.Companion.runDisconnect(activity);
    }

    public final MainTActivity activity;
}
