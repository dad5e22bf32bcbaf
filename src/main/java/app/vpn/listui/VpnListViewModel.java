/*
 * Starts loading the server list when the view model is created, inside its viewModelScope, and
 * exposes the result through vpnListLiveData.
 */
package app.vpn.listui;

import ads.config.ServerInfo;

import java.util.List;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class VpnListViewModel extends ViewModel {

    public final MutableLiveData<List<ServerInfo>> vpnListLiveData;

    public VpnListViewModel() {
        super();
        final MutableLiveData<List<ServerInfo>> liveData = new MutableLiveData<>();
        // The live data is created before launch so the loader can fill it; the coroutine is
        // cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new LoadVpnInfoListContinuation(liveData, this).loadVpnInfoList(cont));
        vpnListLiveData = liveData;
    }

}
