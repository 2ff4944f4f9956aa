/*
 * Supplies the interstitial ad unit id. It is empty when u_2.h returns true for the context;
 * otherwise it is the first value loaded through loadAdIds, and the consent state is only logged.
 */
package ads2

import android.content.Context
import androidx.activity.m_2
import androidx.datastore.kotpref.u_2
import app.ads.InterstitialAd
import adconfig.loadAdIds
import logging.DebugLog

object AdUnitIdProvider : InterstitialAd() {

	override fun getTag(): String = m_2.x("", "")

	override fun isClickLimitSupported(): Boolean = true

	override fun getAdId(context: Context): String {
		m_2.x("", "")
		val _consentShow = PrivacyManager.consentShown
		DebugLog.tag(m_2.x("", "")).log(
			m_2.x("", "") + _consentShow
		)
		val hasPurchase = u_2.h(context)
		val _adId = if (hasPurchase) {
			""
		} else {
			if (_consentShow) {
				val adIds = context.loadAdIds("")
				// An empty map gives an empty id; otherwise the map's first value is used.
				if (adIds.isNotEmpty()) adIds.values.first() else ""
			} else {
				val adIds = context.loadAdIds("")
				if (adIds.isNotEmpty()) adIds.values.first() else ""
			}
		}
		return _adId
	}
}
