/*
 * Defines ProviderConfigF, the interstitial provider that PrivacyManager.showConsentPrompt tries
 * second. Its init block installs a callback that only writes a log line for each event. getAdId
 * logs PrivacyManager.consentShown and then picks the first loaded id.
 */
package ads2

import adconfig.loadAdIds
import android.content.Context
import androidx.activity.m_2
import androidx.datastore.kotpref.u_2
import app.ads.InterstitialAd
import app.ads.AdCallback
import logging.DebugLog

object ProviderConfigF : InterstitialAd() {

    init {
        // A Kotlin object's init block runs once, on first access, so this callback is in place
        // before any other member of the singleton is used.
        callback = object : AdCallback() {
            override fun attach(context: Context) {
                DebugLog.get(m_2.x("", "")).log(m_2.x("", ""))
            }

            override fun setName(name: String) {
                DebugLog.get(m_2.x("", "")).log(m_2.x("", "") + name)
            }

            // The toggle value is appended to the log message, so both true and false show up in
            // the log.
            override fun setEnabled(toggle: Boolean) {
                DebugLog.get(m_2.x("", "")).log(m_2.x("", "") + toggle)
            }

            override fun onReset() {
                DebugLog.get(m_2.x("", "")).log(m_2.x("", ""))
            }
        }
    }

    @JvmField
    val enabled = true

    override fun getAdId(context: Context): String {
        val shouldLoad = PrivacyManager.consentShown

        DebugLog.get(m_2.x("", "")).log(m_2.x("", "") + shouldLoad)

        // Returns an empty string when u_2.h(context) is true or the loaded map is empty;
        // otherwise the map's first value.
        return if (u_2.h(context)) ""
        else if (shouldLoad) {
            context.loadAdIds("")

                .let { if (it.isNotEmpty()) it.values.first() else "" }
        } else {
            context.loadAdIds(
                ""
            ).let { if (it.isNotEmpty()) it.values.first() else "" }
        }
    }

    /**
     * Always true, because enabled is a constant val.
     */
    override fun isClickLimitSupported(): Boolean = enabled

    override fun getTag(): String = m_2.x("", "")
}
