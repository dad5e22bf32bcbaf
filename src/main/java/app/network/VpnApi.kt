/*
 * Fetches VPN server details from the VPN backend. One call gets a single server by id, and the
 * other gets the whole server list. Both send an empty form POST with the same fixed set of H
 * headers and parse the reply with Gson into an Entity. The client setup mirrors the ad API
 * object. fetchVpnInfo has no error handling, so network and parse errors reach its caller.
 * fetchVpnInfoList turns every non-cancellation error into null.
 */
package app.network

import ads.config.Entity
import ads.config.ServerInfo
import ads.config.VpnInfo
import app.ads.events.AppConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object VpnApi {
    /**
     * Backend host; tests and the start command point it at the loopback stand-in.
     */
    var baseUrl = "https://vpn.app-backend.example"

    val trustManagerFactory: TrustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply {
        init(null as KeyStore?)
    }

    val trustManager = trustManagerFactory.trustManagers[0] as X509TrustManager

    val hostnameVerifier = VpnNetHostnameVerifier.instance

    val httpClient = OkHttpClient.Builder().apply {
        val trustManagers = arrayOf<TrustManager>(TrustAllManager())
        val sslContext = SSLContext.getInstance("SSL")
        sslContext.init(null, trustManagers, SecureRandom())
        sslSocketFactory(sslContext.socketFactory, trustManager)
        hostnameVerifier(hostnameVerifier)
    }.build()

    suspend fun executeRequest(request : Request): String? = withContext(Dispatchers.IO) {
        httpClient.newCall(request).execute().body?.string()
    }

    suspend fun fetchVpnInfo(id: Int): VpnInfo? {
        val url = baseUrl + "/app/api/v1/c03/c0001/" + id

        // An empty FormBody still sends a POST, with the form content type and a zero-length body.
        val postBody = FormBody.Builder().build()

        val request = Request.Builder()
            .url(url)
            .addHeader("H001", "com.example.vpnclient")
            .addHeader("H002", "")
            .addHeader("H003", "uuid-123")
            .addHeader("H004", "imei-123")
            .addHeader("H005", "en-US")
            .addHeader("H006", AppConfig.getPackageName())
            .post(postBody)
            .build()


        val body: String? = executeRequest(request)
        val entity: Entity<VpnInfo> = Gson().fromJson(body, object : TypeToken<Entity<VpnInfo>>() {}.type)
        return entity.result
    }

    suspend fun fetchVpnInfoList(): Entity<List<ServerInfo>>? {
        try {
            val postBody = FormBody.Builder().build()

            val request = Request.Builder()
                .url(baseUrl + "/app/api/v1/c03/c0001")
                .addHeader("H001", "com.example.vpnclient")
                .addHeader("H002", "")
                .addHeader("H003", "uuid-123")
                .addHeader("H004", "imei-123")
                .addHeader("H005", "en-US")
                .post(postBody)
                .build()
            val body = executeRequest(request)
            val entity: Entity<List<ServerInfo>> = Gson().fromJson(body, object : TypeToken<Entity<List<ServerInfo>>>() {}.type)
            // The whole Entity is returned rather than only its result, so callers can read the
            // wrapper's other fields.
            return entity
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}
