/*
 * Bridges VPN state changes to a Kotlin no-argument function: stateChanged checks that the
 * callback is not null and then invokes it.
 */
package app.vpn.main;

import com.freetech.vpn.logic.VpnStateService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class StateChangedNotifier implements VpnStateService.VpnStateListener {
    public StateChangedNotifier(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void stateChanged() {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke();
    }

    public final Function0 callback;
}
