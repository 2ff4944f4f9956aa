/*
 * Supplies the interstitial ad id for ProviderConfigB from the id map that loadAdIds returns, and
 * logs PrivacyManager.consentShown on each lookup.
 */
package ads2

import adconfig.loadAdIds
import android.content.Context
import androidx.activity.m_2
import androidx.datastore.kotpref.u_2
import app.ads.InterstitialAd
import logging.DebugLog

object ProviderConfigB : InterstitialAd() {

    override fun getAdId(context: Context): String {
        val shouldLoad =
            PrivacyManager.consentShown

        DebugLog.get(m_2.x("", ""))
            .log(m_2.x("", "") + shouldLoad)

        // The id is empty when u_2.h(context) is true or the loaded map has no entries; otherwise
        // it is the first value in the map's iteration order.
        val adId =
            if (u_2.h(context))
                ""
            else if (shouldLoad)
                context.loadAdIds("")
                    .let { if (it.isNotEmpty()) it.values.first() else "" }
            else
                context.loadAdIds("")
                    .let { if (it.isNotEmpty()) it.values.first() else "" }

        return adId
    }

    override fun isClickLimitSupported(): Boolean = true

    override fun getTag(): String = m_2.x("", "")
}
