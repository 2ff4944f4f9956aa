package app.ads

import ads.AdsConfigUtils
import android.app.Activity

/** An app-open ad: [AdLoadCallback] keeps the loaded ad, [proceed] shows it over an activity. */
abstract class AppOpenAdManager : AdBase() {
    var appOpenAd: g5.AdLoader? = null

    val isReady: Boolean
        get() = appOpenAd != null

    fun proceed(activity: Activity) {
        val ad = appOpenAd
        if (ad == null) {
            callback?.setEnabled(false)
            return
        }
        val c = activity.applicationContext
        ad.setFullScreenContentCallback(object : e5.k_2() {
            override fun onAdClicked() {
                AdsConfigUtils.logAd(c, getTag() + " onAdClicked")
                recordClick(c)
            }

            override fun onAdDismissedFullScreenContent() {
                appOpenAd = null
                callback?.onReset()
                AdsConfigUtils.logAd(c, getTag() + " close -> onAdDismissedFullScreenContent")
            }

            override fun onAdFailedToShowFullScreenContent(adError: e5.a_2) {
                appOpenAd = null
                callback?.onReset()
                AdsConfigUtils.logAd(c, getTag() + " close -> onAdFailedToShowFullScreenContent " + adError.a + " " + adError.b)
            }

            override fun onAdShowedFullScreenContent() {
                callback?.setEnabled(true)
                AdsConfigUtils.logAd(c, getTag() + " show -> onAdShowedFullScreenContent")
            }
        })
        ad.show(activity)
    }
}
