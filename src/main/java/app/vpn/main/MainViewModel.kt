/*
 * Chooses a VPN server and publishes its details as LiveData. loadVpnInfo stores the requested id.
 * When that id is not positive, selectBestVpn fetches the server list and narrows it to the region
 * looked up from the response message. pickFastestVpn then pings those servers and takes the
 * lowest positive speed, falling back to the whole list and then a random server. The chosen id
 * stays in bestVpnId, so later fetchVpnInfo calls reuse it without pinging again.
 */
package app.vpn.main

import ads.config.ServerInfo
import ads.config.VpnInfo
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.logging.BuildConfig
import app.network.VpnApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainViewModel : ViewModel() {
    private var bestVpnId = 0
    /**
     * Assigned only in loadVpnInfo, so calling getVpnInfo before the first load throws because the
     * property is lateinit.
     */
    private lateinit var vpnInfo: MutableLiveData<VpnInfo?>
    var errorLiveData = MutableLiveData<Exception>()

    fun loadVpnInfo(vpnId: Int) {
        bestVpnId = vpnId
        // Replaced on every call, so observers must re-read errorLiveData after each load to see
        // its failures.
        errorLiveData = MutableLiveData()
        val infoLiveData = MutableLiveData<VpnInfo?>()
        viewModelScope.launch {
            try {
                val id = if (bestVpnId > 0) bestVpnId else selectBestVpn()
                val info = VpnApi.fetchVpnInfo(id)
                if (BuildConfig.DEBUG) Log.e("T", "loadVpnInfo: $info")
                infoLiveData.value = info
            } catch (e: Exception) {
                e.printStackTrace()
                errorLiveData.value = e
                // Setting null means vpnInfo observers also receive a value when the fetch fails.
                infoLiveData.value = null
            }
        }
        vpnInfo = infoLiveData
    }

    fun getVpnInfo() = vpnInfo

    /**
     * The fetch part of loadVpnInfo, for a retry: gives null instead of throwing when it fails.
     */
    suspend fun fetchVpnInfo(): VpnInfo? {
        try {
            val id = if (bestVpnId > 0) bestVpnId else selectBestVpn()
            return VpnApi.fetchVpnInfo(id)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    // Prefers a server in the region mapped from the response message,
    // then the fastest server overall, then a random one.
    suspend fun selectBestVpn(): Int {
        val wrapper = VpnApi.fetchVpnInfoList()
        val list = wrapper?.result as List<ServerInfo>?
        val consumeStart = System.currentTimeMillis()
        // Returning 0 leaves bestVpnId unset, and that 0 is then passed on to VpnApi.fetchVpnInfo.
        if (wrapper == null || list == null) return 0
        val region = CountryRouting.countryRegions[wrapper.message]
        if (BuildConfig.DEBUG) Log.e("T", "x: ${wrapper.message}, y: $region")
        val vpns = list.filter { it.countryCode == region }
        if (BuildConfig.DEBUG) Log.e("T", "vpns size: ${vpns.size}")
        if (vpns.isNotEmpty()) {
            val regionVpn = pickFastestVpn(vpns, consumeStart)
            if (BuildConfig.DEBUG) Log.e("T", "y vpn: $regionVpn")
            if (regionVpn != null) {
                bestVpnId = regionVpn.id
                return bestVpnId
            }
        }
        // If no regional server has a positive speed, the whole list is pinged again; a random
        // server is used only when none has one.
        val bestVpn = pickFastestVpn(list, consumeStart) ?: list.randomOrNull()
        bestVpnId = bestVpn?.id ?: 0
        val text = "\u6700\u4f18id: $bestVpnId  --  speed: ${bestVpn?.speed}"
        if (BuildConfig.DEBUG) Log.e("T", text)
        return bestVpnId
    }

    suspend fun pickFastestVpn(vpns: List<ServerInfo>, consumeStart: Long): ServerInfo? {
        // Measures the servers' speeds before choosing
        withContext(Dispatchers.IO) {
            PingAllCoroutine(vpns, null).invokeSuspend(Unit)
        }
        val consume = System.currentTimeMillis() - consumeStart
        Log.e("TAG", "onLoadCompleted: consume: $consume")
        // Speeds at or below 0 are dropped and the lowest remains, e.g. speeds 0, 120, 80 pick the
        // 80 server.
        return vpns.filter { it.speed > 0 }
            .minByOrNull { it.speed }
    }
}
