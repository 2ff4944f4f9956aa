/*
 * Defines ProviderConfigH, an interstitial provider whose callback records events through
 * NativeBridge.eventLogger and also forwards them to the optional listener callback3. getAdId
 * chooses between two loadAdIds lookups based on AppPreferences.isEnabled, then logs that flag
 * together with the resulting id.
 */
package ads2

import adconfig.loadAdIds
import android.content.Context
import androidx.activity.m_2
import androidx.datastore.kotpref.u_2
import app.ads.InterstitialAd
import app.dao.AppPreferences
import app.ads.AdCallback
import app.tracking.NativeBridge
import logging.DebugLog

object ProviderConfigH : InterstitialAd() {

    @JvmField
    var callback3: AdCallback? = null

    @JvmField
    val enabled = true

    init {
        // In attach and setName the event is logged before callback3 runs, so the logger sees the
        // event even if callback3 throws.
        callback = object : AdCallback() {
            override fun attach(context: Context) {
                NativeBridge.eventLogger?.logEvent(m_2.x("", ""), true) {}

                callback3?.attach(context)
            }

            override fun setName(
                name: String
            ) {
                NativeBridge.eventLogger?.logEvent(m_2.x("", ""), false) {}

                callback3?.setName(name)
            }

            override fun setEnabled(toggle: Boolean) {
                callback3?.setEnabled(toggle)
            }

            override fun onReset() {
                callback3?.onReset()
            }
        }
    }

    override fun getAdId(context: Context): String {
        val shouldLoad = AppPreferences.isEnabled.not()

        // Empty when u_2.h(context) is true or the chosen map is empty; otherwise its first value.
        val adId =
            if (u_2.h(context)) ""
            else if (shouldLoad)
                context.loadAdIds("")
                    .let { if (it.isNotEmpty()) it.values.first() else "" }
            else
                context.loadAdIds("")
                    .let { if (it.isNotEmpty()) it.values.first() else "" }

        // The log line joins the negated isEnabled flag with the returned id, and includes the id
        // even when it is empty.
        DebugLog.get(m_2.x("", "")).log(
            m_2.x(
                "",
                ""
            ) + AppPreferences.isEnabled.not() + m_2.x("", "") + adId
        )

        return adId
    }

    override fun isClickLimitSupported(): Boolean = enabled

    override fun getTag(): String = m_2.x("", "")
}
