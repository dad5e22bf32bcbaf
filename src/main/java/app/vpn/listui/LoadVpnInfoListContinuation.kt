/*
 * Loads the VPN server list through VpnApi and publishes it to the LiveData that the list screen
 * observes.
 */
package app.vpn.listui

import androidx.lifecycle.MutableLiveData
import ads.config.ServerInfo
import app.network.VpnApi

class LoadVpnInfoListContinuation(
    private val vpnInfoLiveData: MutableLiveData<List<ServerInfo>>,
    private val viewModel: VpnListViewModel
) {
    suspend fun loadVpnInfoList() {
        try {
            val entity = VpnApi.fetchVpnInfoList()
            // LiveData.setValue must run on the main thread, so this suspend function must be
            // called from a main-thread coroutine. A null entity publishes a null list.
            vpnInfoLiveData.value = entity?.result
        } catch (e: Exception) {
            e.printStackTrace()
            // This catch also receives a CancellationException rethrown by fetchVpnInfoList, and
            // in that case it too writes null to the view model's list.
            viewModel.vpnListLiveData.value = null
        }
    }
}
