package app.vpn.viewmodel;

import ads.config.AdHolderEntity;
import ads.config.AdConfigEntity;

import kotlin.Lazy;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.LazyKt;

public final class VpnViewModel extends ViewModel {

    /**
     * Held as a Lazy, so the loader only runs when the getter is first called.
     */
    private final Lazy adHolderLiveData = LazyKt.lazy(new VpnLiveDataLoader(this));

    private final Lazy adLiveData = LazyKt.lazy(new AdLiveDataLoader(this));

    /**
     * The unchecked cast holds only while VpnLiveDataLoader returns a MutableLiveData of AdHolderEntity.
     */
    public final MutableLiveData<AdHolderEntity> getAdHolderLiveData() {
        return (MutableLiveData<AdHolderEntity>)adHolderLiveData.getValue();
    }

    /**
     * The unchecked cast holds only while AdLiveDataLoader returns a MutableLiveData of AdConfigEntity.
     */
    public final MutableLiveData<AdConfigEntity> getAdLiveData() {
        return (MutableLiveData<AdConfigEntity>)adLiveData.getValue();
    }

}
