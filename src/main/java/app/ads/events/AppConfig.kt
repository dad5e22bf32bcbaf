/*
 * Package and version are read through DebugLog.app, so they need App.onCreate to have assigned it
 * first; adConfig stays null until something sets it.
 */
package app.ads.events

import ads.config.AdConfigEntity
import app.util.log.DebugLog

/** The running app's package, version and the last ad config fetched. */
object AppConfig {
    var adConfig: AdConfigEntity? = null

    fun getPackageName(): String = DebugLog.app.packageName

    /**
     * A null versionName becomes an empty string.
     */
    val version: String
        get() = DebugLog.app.packageManager.getPackageInfo(getPackageName(), 0).versionName ?: ""
}
