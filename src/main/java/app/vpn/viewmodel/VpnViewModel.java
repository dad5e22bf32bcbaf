/*
 * Holds two ad live data objects. Each is created on first access by a lazy whose loader launches
 * the matching fetch in this view model's scope, and later getter calls return that same instance.
 */
package app.vpn.viewmodel;

import ads.config.AdHolderEntity;
import ads.config.AdConfigEntity;

import kotlin.Lazy;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.LazyKt;

public final class VpnViewModel extends ViewModel {

    /**
     * Nothing loads until getAdHolderLiveData is first called; LazyKt.lazy is synchronized by
     * default, so concurrent first calls still create one live data.
     */
    private final Lazy<MutableLiveData<AdHolderEntity>> adHolderLiveData = LazyKt.lazy(new VpnLiveDataLoader(this));

    private final Lazy<MutableLiveData<AdConfigEntity>> adLiveData = LazyKt.lazy(new AdLiveDataLoader(this));

    public final MutableLiveData<AdHolderEntity> getAdHolderLiveData() {
        return adHolderLiveData.getValue();
    }

    public final MutableLiveData<AdConfigEntity> getAdLiveData() {
        return adLiveData.getValue();
    }

}
