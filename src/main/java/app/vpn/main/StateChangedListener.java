package app.vpn.main;

import com.freetech.vpn.logic.VpnStateService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs the wrapped callback each time the VPN service reports a state change.
 */
public final class StateChangedListener implements VpnStateService.VpnStateListener {
    public StateChangedListener(Function0 aVar) {
        tmp0 = aVar;
    }

    @Override
    public final void stateChanged() {
        Function0 aVar = tmp0;
        Intrinsics.checkNotNullParameter(aVar, "$tmp0");
        aVar.invoke();
    }

    public final Function0 tmp0;
}
