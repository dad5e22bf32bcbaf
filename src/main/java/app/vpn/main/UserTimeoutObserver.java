package app.vpn.main;

import com.freetech.vpn.logic.VpnStateService;

import o.q.b.g;

/**
 * Passes each emitted value to the service as its user timeout, so every emitted value must be an
 * Integer.
 */
public final class UserTimeoutObserver implements m.q.w {
    public UserTimeoutObserver(VpnStateService vpnStateService) {
        ss = vpnStateService;
    }

    @Override
    public final void a(Object obj) {
        VpnStateService vpnStateService = ss;
        g.e(vpnStateService, "$ss");
        Integer integer = (Integer) obj;
        g.d(integer, "it");
        vpnStateService.setUserTimeout(integer);
    }

    public final VpnStateService ss;
}
