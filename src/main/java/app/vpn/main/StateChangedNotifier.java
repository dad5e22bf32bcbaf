package app.vpn.main;

import com.freetech.vpn.logic.VpnStateService;

import o.q.a.a;
import o.q.b.g;

/**
 * Behaves like StateChangedListener: every state change runs the wrapped callback.
 */
public final class StateChangedNotifier implements VpnStateService.VpnStateListener {
    public StateChangedNotifier(a aVar) {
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
