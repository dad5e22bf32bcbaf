/*
 * Fetches the ad config into the view model's adLiveData; setting value requires calling load on
 * the main thread.
 */
package app.vpn.viewmodel

import android.util.Log
import app.logging.BuildConfig
import app.network.AppApi

class LoadAdConfigCoroutine(
    private val viewModel: VpnViewModel
) {
    suspend fun load() {
        val info = AppApi.fetchAdConfig()
        if (BuildConfig.DEBUG) Log.e("T", "loadAdConfig: $info")
        viewModel.adLiveData.value = info
    }
}
