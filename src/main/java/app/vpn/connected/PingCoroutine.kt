/*
 * Runs one system ping to the profile's gateway, takes the average round-trip time in whole
 * milliseconds, and hands it with the binding to ConnectedSpeedCoroutine on the main dispatcher.
 * The ping blocks on the caller's dispatcher while it reads the process output.
 */
package app.vpn.connected

import com.freetech.vpn.data.VpnProfile
import app.view.binding.AbstractServerRateBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.BufferedReader
import java.io.InputStreamReader

suspend fun pingCoroutine(profile: VpnProfile, binding: AbstractServerRateBinding) {
    val ping = ping(profile.gateway)
    withContext(Dispatchers.Main) {
        ConnectedSpeedCoroutine(binding, ping, null).invokeSuspend(Unit)
    }
}

private fun ping(server: String): Int {
    try {
        val runtime = Runtime.getRuntime()
        val ipProcess = runtime.exec("ping -c 1 $server")
        val inputStream = ipProcess.inputStream
        val inputStreamReader = InputStreamReader(inputStream)
        val bufferedReader = BufferedReader(inputStreamReader)
        var line: String? = bufferedReader.readLine()
        while (line != null) {
            if (line.contains("rtt")) {
                // second value of the "min/avg/max/mdev" summary line
                val summary = line.split("=")[1]
                val values = summary.split("/")
                // With the summary "10.1/12.7/15.0/1.2 ms", values[1] is 12.7, and toInt truncates
                // it to 12.
                val ping = values[1].toFloat()
                // Ends the process and closes its streams.
                ipProcess.destroy()
                return ping.toInt()
            }
            line = bufferedReader.readLine()
        }
        ipProcess.destroy()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // This is reached when no line contains "rtt", or when any step throws.
    return -1
}
