package ads2

import adconfig.loadAdIds
import android.content.Context
import androidx.activity.m_2
import androidx.datastore.kotpref.u_2
import app.ads.NativeAdController
import app.task.PlatformBridge
import app.tracking.NativeBridge
import kotlin.collections.r_2

object ProviderConfigE : NativeAdController() {

    init {
        callback = object : PlatformBridge() {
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

    override fun getAdId(context: Context): String =
        if (u_2.h(context))
            ""
        else
            context.loadAdIds("")
                .let { if (it.isNotEmpty()) r_2.Z(it.values) else "" }

    override fun isClickLimitSupported(): Boolean = enabled

    override fun getTag(): String = m_2.x("", "")

    override fun requestCardAd() {
    }

    override fun requestBannerAd() {
    }
}
