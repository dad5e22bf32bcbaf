package app.vpn.main;

import com.freetech.vpn.logic.VpnStateService;

import o.q.a.a;
import o.q.b.g;

/**
 * Runs the wrapped callback each time the VPN service reports a state change.
 */
public final class StateChangedListener implements VpnStateService.VpnStateListener {
    public StateChangedListener(a aVar) {
        tmp0 = aVar;
    }

    @Override
    public final void stateChanged() {
        a aVar = tmp0;
        g.e(aVar, "$tmp0");
        aVar.a();
    }

    public final a tmp0;
}
