package app.vpn.listui;

import app.vpn.client.core.model.VpnServer;

import java.util.List;

import m.b.k.e0;
import m.q.k0;
import m.q.v;

import n.j.a.n_2;

public final class VpnListViewModel extends k0 {

    public final v<List<VpnServer>> vpnListLiveData;

    /**
     * The live data is made before the load starts and handed to it, so results are posted into
     * the same instance the field exposes.
     */
    public VpnListViewModel() {
        super();
        final v<List<VpnServer>> liveData = new v<>();
        n_2.G(e0.e0(this), null, 0, new LoadVpnInfoListContinuation(liveData, this, null), 3, null);
        vpnListLiveData = liveData;
    }

}
