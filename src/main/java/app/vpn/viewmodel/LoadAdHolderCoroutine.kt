/*
 * Fetches the ad holder into the view model's adHolderLiveData; setting value requires calling
 * load on the main thread.
 */
package app.vpn.viewmodel

import android.util.Log
import app.logging.BuildConfig
import app.network.AppApi

class LoadAdHolderCoroutine(
    private val viewModel: VpnViewModel
) {
    suspend fun load() {
        val adHolder = AppApi.fetchAdHolder()
        if (BuildConfig.DEBUG) Log.e("T", "loadAdHolder: $adHolder")
        viewModel.adHolderLiveData.value = adHolder
    }
}
