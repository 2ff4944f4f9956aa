package ads2

import android.content.Context
import androidx.activity.m_2
import androidx.datastore.kotpref.u_2
import app.ads.InterstitialAd
import config.AdIdStore
import kotlin.collections.r_2
import logging.DebugLog

object AdUnitIdProvider : InterstitialAd() {

	override val tag: String
		get() = m_2.x("", "")

	override val isClickLimitSupported: Boolean = true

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
				val adIds = AdIdStore.loadAdIds(context, "")
				if (adIds.isNotEmpty()) r_2.Z(adIds.values) as String else ""
			} else {
				val adIds = AdIdStore.loadAdIds(context, "")
				if (adIds.isNotEmpty()) r_2.Z(adIds.values) as String else ""
			}
		}
		return _adId
	}
}
