package app.vpn.viewmodel;

import ads.config.AdHolderEntity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.MutableLiveData;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class VpnLiveDataLoader extends Lambda<MutableLiveData<AdHolderEntity>> implements Function0<MutableLiveData<AdHolderEntity>> {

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
    public MutableLiveData<AdHolderEntity> invoke() {
        final MutableLiveData<AdHolderEntity> liveData = new MutableLiveData<>();
        // Loading runs in the view model's scope
        // Posted to the main looper, so it starts once the lazy holds this live data: a fetch that
        // fails at once would otherwise set the value of a second one.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, cont) -> new LoadAdHolderCoroutine(viewModel).load(cont));
        return liveData;
    }

}
