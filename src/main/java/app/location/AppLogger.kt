package app.location

import android.content.Context
import logging.DebugLog

/** The app's event log. */
@Suppress("UNUSED_PARAMETER")
class AppLogger(context: Context) {
    fun logEvent(name: String, value: String) {
        DebugLog.tag(TAG).log(name, value)
    }

    /** Notes that a rate prompt is being shown. */
    fun logSession() {
        logEvent(TAG, "rate")
    }
    fun track(name: String) = logEvent(name, "")
    fun logEvent(name: String) = logEvent(name, "")
    fun log(name: String) = logEvent(name, "")
    fun logTagged(name: String) = logEvent(TAG, name)
    fun logGuide(name: String) = logEvent("guide", name)
    fun logTrackingState() = logEvent("guide", "name")
    fun logCode(code: Int) = logEvent("code", code.toString())
    fun handleCode(code: Int) = logCode(code)
    fun update(code: Int) = logEvent("update", code.toString())
    fun startWithKey(key: String) = logEvent("start", key)
    fun startDefault(flag: Boolean) = logEvent("start", flag.toString())
    fun logSelection(flag: Boolean) = logEvent("select", flag.toString())
    fun logFirstRun() = track("first_run")
    fun logVerbose(name: String) = logEvent(name, "")
    fun logInfo(name: String) = logEvent(name, "")
    fun logWarning(name: String) = logEvent(name, "")
    fun logRetry() = logEvent("retry", "")
    fun logDebug(name: String) = logEvent(name, "")
    fun logError(name: String) = logEvent(name, "")
    fun file(name: String) = logEvent(name, "")
    fun setEmptyState(empty: Boolean) = logEvent("empty", empty.toString())
    fun reload() = logEvent("reload")
    fun logStep(name: String) = logEvent(name, "")
    fun logScreen(name: String) = logEvent(name, "")
    fun putValue(name: String, value: String) = logEvent(name, value)

    companion object {
        /** Whether the extra debug events are logged too. */
        @JvmField
        var enabled = false

        /** The other version's name of [enabled]. */
        val isTrackingEnabled get() = enabled

        /** The network type that the extra debug events carry. */
        @JvmField
        var connectionType = ""

        private const val TAG = "AppLogger"

        /** Whether this install has never been updated (first install time equals last update time). */
        /** The active network's transport: wifi, cellular or none. */
        @JvmStatic
        fun getConnectionType(): String {
            val cm = androidx.activity.m_2.A().getSystemService(android.net.ConnectivityManager::class.java)
            val caps = cm?.getNetworkCapabilities(cm.activeNetwork) ?: return "none"
            return if (caps.hasTransport(android.net.NetworkCapabilities.TRANSPORT_WIFI)) "wifi" else "cellular"
        }

        @JvmStatic
        val isNewInstall: Boolean
            get() = try {
                val context = androidx.activity.m_2.A()
                val info = context.packageManager.getPackageInfo(context.packageName, 0)
                info.firstInstallTime == info.lastUpdateTime
            } catch (e: Exception) {
                false
            }
    }
}
