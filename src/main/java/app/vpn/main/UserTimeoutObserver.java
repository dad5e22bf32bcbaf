/*
 * Forwards each new Integer from an observed LiveData to the VPN state service as its user
 * timeout.
 */
package app.vpn.main;

import com.freetech.vpn.logic.VpnStateService;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class UserTimeoutObserver implements Observer<Integer> {
    public UserTimeoutObserver(VpnStateService vpnStateService) {
        service = vpnStateService;
    }

    @Override
    public final void onChanged(Integer timeout) {
        Intrinsics.checkNotNullParameter(service, "$ss");
        // A null value or a null service fails these checks before setUserTimeout is called.
        Intrinsics.checkNotNullExpressionValue(timeout, "it");
        service.setUserTimeout(timeout);
    }

    public final VpnStateService service;
}
