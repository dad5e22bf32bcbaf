package app.vpn.viewmodel;

import app.vpn.client.core.model.AdHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import m.b.k.e0;
import m.q.v;

import n.j.a.n_2;

public final class VpnLiveDataLoader extends Lambda implements Function0 {

    public final VpnViewModel viewModel;

    /**
     * Arity 0 matches Function0, which this loader implements.
     */
    public VpnLiveDataLoader(VpnViewModel v) {
        super(0);
        viewModel = v;
    }

    /**
     * Starts the ad holder load in the view model's scope, so it is cancelled with the view model.
     * Runs once per call.
     */
    @Override
    public Object invoke() {
        final v<AdHolder> liveData = new v<>();
        // Loading runs in the view model's scope
        n_2.G(e0.e0(viewModel), null, 0, new LoadAdHolderCoroutine(viewModel, null), 3, null);
        return liveData;
    }

}
