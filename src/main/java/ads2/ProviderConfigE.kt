/*
 * Sets up the native ad controller ProviderConfigE. It installs a callback that reports events
 * through NativeBridge.eventLogger, and it supplies the ad id from the first loaded entry.
 */
package ads2

import adconfig.loadAdIds
import android.content.Context
import androidx.activity.m_2
import androidx.datastore.kotpref.u_2
import app.ads.NativeAdController
import app.ads.AdCallback
import app.tracking.NativeBridge


object ProviderConfigE : NativeAdController() {

    init {
        // Events reach eventLogger only when it is non-null. setName passes false and attach
        // passes true as the second argument, and the trailing lambda does nothing.
        callback = object : AdCallback() {
            override fun setName(name: String) {
                NativeBridge.eventLogger?.logEvent(m_2.x("", ""), false) {}
            }

            override fun attach(context: Context) {
                NativeBridge.eventLogger?.logEvent(m_2.x("", ""), true) {}
            }
        }
    }

    @JvmField
    val enabled = true

    /**
     * Empty when u_2.h(context) is true or no ids are loaded; otherwise the first value of the
     * map.
     */
    override fun getAdId(context: Context): String =
        if (u_2.h(context))
            ""
        else
            context.loadAdIds("")
                .let { if (it.isNotEmpty()) it.values.first() else "" }

    override fun isClickLimitSupported(): Boolean = enabled

    override fun getTag(): String = m_2.x("", "")

    override fun requestCardAd() {
    }

    override fun requestBannerAd() {
    }
}
