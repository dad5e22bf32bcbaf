package app.vpn.viewmodel;

import app.vpn.client.core.model.AdHolder;
import app.vpn.client.core.model.AdInfo;

import kotlin.Lazy;

import m.q.k0;
import m.q.v;

import n.j.a.n_2;

public final class VpnViewModel extends k0 {

    /**
     * Held as a Lazy, so the loader only runs when the getter is first called.
     */
    public final Lazy vpnLiveData = n_2.H(new VpnLiveDataLoader(this));

    public final Lazy adLiveData = n_2.H(new AdLiveDataLoader(this));

    /**
     * The unchecked cast holds only while VpnLiveDataLoader returns a v of AdHolder.
     */
    public final v<AdHolder> getVpnLiveData() {
        return (v<AdHolder>)vpnLiveData.getValue();
    }

    /**
     * The unchecked cast holds only while AdLiveDataLoader returns a v of AdInfo.
     */
    public final v<AdInfo> getAdLiveData() {
        return (v<AdInfo>)adLiveData.getValue();
    }

}
