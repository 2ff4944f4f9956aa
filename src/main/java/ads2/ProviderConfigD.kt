/*
 * Supplies the banner ad id for ProviderConfigD by taking the first loaded id, and logs it under
 * its own tag.
 */
package ads2

import adconfig.loadAdIds
import android.content.Context
import androidx.activity.m_2
import androidx.datastore.kotpref.u_2
import app.ads.BannerAd
import logging.DebugLog

object ProviderConfigD : BannerAd() {

    override fun getAdId(context: Context): String {
        // Falls back to an empty string when u_2.h(context) is true or the id map has no entries.
        val adId =
            if (u_2.h(context))
                ""
            else
                context.loadAdIds("")
                    .let { if (it.isNotEmpty()) it.values.first() else "" }

        val tag = m_2.x("", "")

        DebugLog.get(tag)
            .log(m_2.x("", "") + adId)

        return adId
    }

    override fun isClickLimitSupported(): Boolean = true

    override fun getTag(): String = m_2.x("", "")
}
