package app.vpn.main;

import com.freetech.vpn.logic.VpnStateService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Behaves like StateChangedListener: every state change runs the wrapped callback.
 */
public final class StateChangedNotifier implements VpnStateService.VpnStateListener {
    public StateChangedNotifier(Function0 aVar) {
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
