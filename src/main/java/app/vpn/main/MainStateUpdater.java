package app.vpn.main;

import android.util.Log;

import com.torsabex.vpn.thunder.module.main.MainTActivity;
import com.freetech.vpn.logic.VpnStateService;

import app.util.log.DebugLog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MainStateUpdater extends Lambda implements Function0 {
    public final MainTActivity activity;

    public MainStateUpdater(MainTActivity mainTActivity) {
        super(0);
        activity = mainTActivity;
    }

    /**
     * Refreshes the main screen from the service's current state and error. When service is null,
     * both are passed as null.
     */
    @Override
    public Object invoke() {
        Intrinsics.checkNotNullParameter("notify event", "s");
        if (DebugLog.isEnabled) {
            Log.e("T", "notify event");
        }
        MainTActivity mainTActivity = this.activity;
        VpnStateService service = mainTActivity.service;
        VpnStateService.State state2 = service == null ? null : service.getState();
        VpnStateService vpnStateService = this.activity.service;
        mainTActivity.updateUIBy(state2, vpnStateService != null ? vpnStateService.getErrorState() : null);
        return Unit.INSTANCE;
    }
}
