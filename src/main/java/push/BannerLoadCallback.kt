/*
 * Acts as a callback with two roles, and the meaning of its three untyped fields depends on which
 * method runs. In e they are the messaging instance, the token subtype and the previously stored
 * entry. The new token is saved to the token store's preferences and, if it differs from the
 * stored one, announced through a NEW_TOKEN intent. In a they are the banner ad, the context and
 * the ad view, which are used to report a paid event.
 */
package push

import android.content.Context
import android.content.Intent
import android.util.Log
import app.ads.BannerAd
import com.google.firebase.messaging.FirebaseMessaging

class BannerLoadCallback(
	val owner: Any?,
	val context: Any?,
	val adView: Any?,
) : k7.f_2, e5.p {

	override fun e(token: Any?): k7.g_2 {
		val messaging = owner as FirebaseMessaging
		val subtype = context as String
		val store = adView as com.google.firebase.messaging.a_2.a_3?
		val newToken = token as String
		val tokenStore = FirebaseMessaging.c(messaging.d)
		val messagingApp = messaging.a
		messagingApp.a()
		// The default app uses an empty sender, so a subtype "x" gives the key "|T|x|*".
		val sender = if ("[DEFAULT]" == messagingApp.b) "" else messagingApp.d()
		val installationId = messaging.k.a()
		// Update token store
		synchronized(tokenStore) {
			val entry = com.google.firebase.messaging.a_2.a_3.a(
				System.currentTimeMillis(),
				newToken,
				installationId,
			)
			if (entry != null) {
				val prefs = tokenStore.a.edit()
				prefs.putString("$sender|T|$subtype|*", entry)
				prefs.commit()
			}
		}
		// Broadcast if needed
		if (store == null || newToken != store.a) {
			val messagingAppCheck = messaging.a
			messagingAppCheck.a()
			if ("[DEFAULT]" == messagingAppCheck.b) {
				if (Log.isLoggable("FirebaseMessaging", 3)) {
					messagingAppCheck.a()
					Log.d("FirebaseMessaging", "Invoking onNewToken for app: ${messagingAppCheck.b}")
				}
				val intent = Intent("com.google.firebase.messaging.NEW_TOKEN")
				intent.putExtra("token", newToken)
				BaseReportHelper(messaging.d).process(intent)
			}
		}
		return k7.j_2.e(newToken)
	}

	override fun a(ad: e5.g_2) {
		val bannerAd = owner as BannerAd
		val ctx = context as Context
		val view = adView as e5.h_2
		val adId = bannerAd.getAdId(ctx)
		val responseInfo = view.getResponseInfo()
		bannerAd.reportPaidEvent(ctx, ad, adId, responseInfo?.a(), "BANNER")
	}
}
