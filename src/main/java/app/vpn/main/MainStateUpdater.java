/*
 * Refreshes the main activity's UI from the VPN service each time it is invoked, and first logs a
 * marker when debug logging is on.
 */
package app.vpn.main;

import android.util.Log;

import com.torsabex.vpn.thunder.module.main.MainTActivity;
import com.freetech.vpn.logic.VpnStateService;

import app.util.log.DebugLog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainStateUpdater extends Lambda implements Function0 {
    public final MainTActivity activity;

    public MainStateUpdater(MainTActivity mainTActivity) {
        super(0);
        activity = mainTActivity;
    }

    @Override
    public Object invoke() {
        if (DebugLog.isEnabled) {
            Log.e("T", "notify event");
        }
        VpnStateService service = activity.service;
        // When activity.service is null, both the state and the error are passed on as null
        // instead of failing.
        VpnStateService.State state = service == null ? null : service.getState();
        activity.updateUIBy(state, service != null ? service.getErrorState() : null);
        return Unit.INSTANCE;
    }
}
