/*
 * Fetches ad configuration and ad placement data from the backend. Each fetch posts a JSON body to
 * a path under baseUrl and runs the request through executeRequest on the IO dispatcher. The reply
 * is parsed with Gson into an Entity wrapper, and the method returns that wrapper's result field.
 * Any failure other than coroutine cancellation becomes a null return, and when DebugLog is
 * enabled it is also logged and may be shown as a toast. baseUrl is read each time a request is
 * built, so changing it affects only later calls.
 */
package app.network

import android.os.Looper
import android.util.Log
import android.widget.Toast
import ads.config.AdConfigEntity
import ads.config.AdConfigEntityString
import ads.config.AdHolderEntity
import ads.config.Entity
import app.ads.events.AppConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.util.log.DebugLog
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object AppApi {
    /**
     * Backend host; tests and the start command point it at the loopback stand-in.
     */
    var baseUrl = "https://api.app-backend.example"

    /**
     * Passing a null KeyStore makes the factory load the platform's default trust anchors; its
     * first trust manager is later handed to OkHttp next to the socket factory.
     */
    val trustManagerFactory: TrustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply {
        init(null as KeyStore?)
    }

    /**
     * The cast assumes the first manager is an X509TrustManager; if it is not, the object fails to
     * initialize with a ClassCastException on first access.
     */
    val trustManager = trustManagerFactory.trustManagers[0] as X509TrustManager

    val hostnameVerifier = AppNetHostnameVerifier.instance

    /**
     * The client is built once, when the object is first touched, and is shared by every request
     * in this object, so connections can be pooled across calls.
     */
    val httpClient = OkHttpClient.Builder().apply {
        val trustManagers = arrayOf<TrustManager>(TrustAllManager())
        val sslContext = SSLContext.getInstance("SSL")
        sslContext.init(null, trustManagers, SecureRandom())
        sslSocketFactory(sslContext.socketFactory, trustManager)
        hostnameVerifier(hostnameVerifier)
    }.build()


    private const val jsonMediaTypeStr = "application/json; charset=utf-8"

    val jsonMediaType: MediaType = jsonMediaTypeStr.toMediaType()

    /**
     * The blocking execute runs on Dispatchers.IO, so callers may suspend from the main thread. A
     * missing body yields null, and the HTTP status is not checked, so the body of an error reply
     * is returned as well.
     */
    suspend fun executeRequest(request : Request): String? = withContext(Dispatchers.IO) {
        httpClient.newCall(request).execute().body?.string()
    }


    suspend fun fetchAdConfig(): AdConfigEntity? {
        try {
            val url = baseUrl + "/v1/app/mobile/conf?m=1"

            val json = "{\"appId\":\"YOUR_APP_ID\"}"

            val request = Request.Builder()
                .url(url)
                .post(json.toRequestBody(jsonMediaType))
                .build()

            val body = executeRequest(request)

            // If body is null, Gson returns null, and assigning it to the non-null entity throws a
            // NullPointerException; the catch below turns that into a null result.
            val entity: Entity<AdConfigEntityString> = Gson().fromJson(body, object : TypeToken<Entity<AdConfigEntityString>>() {}.type)
            return entity.result.toInt()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            val log = e.message ?: "net error"

            // In debug mode the error is logged and, on the main thread, shown as a toast
            if (DebugLog.isEnabled) {
                Log.d("T", "log: $log")
                // Toast.makeText needs a Looper thread. Because withContext returns to the
                // caller's dispatcher, this branch runs only when the fetch was launched from the
                // main thread.
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    Toast.makeText(
                        DebugLog.app,
                        log, Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }

            return null
        }
    }


    suspend fun fetchAdHolder(): AdHolderEntity? {
        try {
            // Gson serializes this map as one flat JSON object, with keys in insertion order and
            // string or version values as given.
            val map = mapOf(
                "appId" to "YOUR_APP_ID",
                "channel" to "google",
                "pkgName" to AppConfig.getPackageName(),
                "pkgVersion" to AppConfig.version
            )
            val json = Gson().toJson(map)

            val url = baseUrl + "/v1/sdk/appPosition?m=1"

            val request = Request.Builder()
                .url(url)
                .post(json.toRequestBody(jsonMediaType))
                .build()

            val body: String? = executeRequest(request)

            // This parse follows the same rule as the config fetch: a null body leads to a
            // NullPointerException here, which ends in a null return.
            val entity: Entity<AdHolderEntity> = Gson().fromJson(body, object : TypeToken<Entity<AdHolderEntity>>() {}.type)
            return entity.result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            val log = e.message ?: "net error"

            // In debug mode the error is logged and, on the main thread, shown as a toast
            if (DebugLog.isEnabled) {
                Log.d("T", "log: $log")
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    Toast.makeText(
                        DebugLog.app,
                        log, Toast.LENGTH_SHORT
                    ).show()
                }
            }

            return null
        }
    }
}
