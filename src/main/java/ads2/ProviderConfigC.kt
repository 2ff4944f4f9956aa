/*
 * Supplies the interstitial ad id for ProviderConfigC from the ids loaded under the "I_Unit01"
 * key, and logs the id it returns.
 */
package ads2

import adconfig.loadAdIds
import android.content.Context
import androidx.activity.m_2
import androidx.datastore.kotpref.u_2
import app.ads.InterstitialAd
import logging.DebugLog

object ProviderConfigC : InterstitialAd() {

    override fun getAdId(context: Context): String {
        // An empty string is returned when u_2.h(context) is true or no ids were loaded, so the
        // log line then shows an empty id.
        val adId =
            if (u_2.h(context))
                ""
            else
                context.loadAdIds("I_Unit01")
                    .let { if (it.isNotEmpty()) it.values.first() else "" }


        DebugLog.get(m_2.x("", ""))
            .log(m_2.x("", "") + adId)

        return adId
    }

    override fun isClickLimitSupported(): Boolean = true

    override fun getTag(): String = m_2.x("", "")
}
