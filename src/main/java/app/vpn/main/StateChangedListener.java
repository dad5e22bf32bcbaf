/*
 * Adapts a Kotlin no-argument function to the VPN state listener interface: each state change
 * invokes the stored callback, which must not be null.
 */
package app.vpn.main;

import com.freetech.vpn.logic.VpnStateService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class StateChangedListener implements VpnStateService.VpnStateListener {
    public StateChangedListener(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void stateChanged() {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke();
    }

    public final Function0 callback;
}
