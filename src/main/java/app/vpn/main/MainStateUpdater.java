package app.vpn.main;

import android.util.Log;

import com.torsabex.vpn.thunder.module.main.MainTActivity;
import com.freetech.vpn.logic.VpnStateService;

import n.f.b.b;

import o.q.a.a;
import o.q.b.g;
import o.q.b.h;

public final class MainStateUpdater extends h implements a {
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
    public Object a() {
        g.e("notify event", "s");
        if (b.a) {
            Log.e("T", "notify event");
        }
        MainTActivity mainTActivity = this.activity;
        VpnStateService service = mainTActivity.service;
        VpnStateService.State state2 = service == null ? null : service.getState();
        VpnStateService vpnStateService = this.activity.service;
        mainTActivity.updateUIBy(state2, vpnStateService != null ? vpnStateService.getErrorState() : null);
        return o.k.a;
    }
}
