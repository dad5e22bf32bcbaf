package app.vpn.viewmodel;

import ads.config.AdConfigEntity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.MutableLiveData;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class AdLiveDataLoader extends Lambda<MutableLiveData<AdConfigEntity>> implements Function0<MutableLiveData<AdConfigEntity>> {

    public final VpnViewModel viewModel;

    /**
     * Arity 0 matches Function0, which this loader implements.
     */
    public AdLiveDataLoader(VpnViewModel v) {
        super(0);
        viewModel = v;
    }

    /**
     * Starts the load in the view model's scope, so it is cancelled with the view model. Runs once
     * per call.
     */
    @Override
    public MutableLiveData<AdConfigEntity> invoke() {
        final MutableLiveData<AdConfigEntity> liveData = new MutableLiveData<>();
        // Loading runs in the view model's scope
        // Posted to the main looper, so it starts once the lazy holds this live data: a fetch that
        // fails at once would otherwise set the value of a second one.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, cont) -> new LoadAdConfigCoroutine(viewModel).load(cont));
        return liveData;
    }

}
