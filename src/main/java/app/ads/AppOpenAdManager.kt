/*
 * Holds one loaded app-open ad and shows it over an activity, reporting each outcome through the
 * callback of its base class. The load callback fills appOpenAd. proceed then installs full-screen
 * callbacks and calls show. The ad is dropped once it is dismissed or fails to show, so another
 * load is needed before the next showing.
 */
package app.ads

import ads.AdsConfigUtils
import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd

/** An app-open ad: [AdLoadCallback] keeps the loaded ad, [proceed] shows it over an activity. */
abstract class AppOpenAdManager : AdBase() {
    var appOpenAd: AppOpenAd? = null

    val isReady: Boolean
        get() = appOpenAd != null

    fun proceed(activity: Activity) {
        val ad = appOpenAd
        // With nothing loaded, the callback hears setEnabled(false) right away and no ad is shown.
        if (ad == null) {
            callback?.setEnabled(false)
            return
        }
        // Logging and the click record use the application context, not the activity passed in.
        val c = activity.applicationContext
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdClicked() {
                AdsConfigUtils.logAd(c, getTag() + " onAdClicked")
                recordClick(c)
            }

            // Both closing paths clear appOpenAd, so isReady turns false, and report onReset.
            override fun onAdDismissedFullScreenContent() {
                appOpenAd = null
                callback?.onReset()
                AdsConfigUtils.logAd(c, getTag() + " close -> onAdDismissedFullScreenContent")
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                appOpenAd = null
                callback?.onReset()
                AdsConfigUtils.logAd(c, getTag() + " close -> onAdFailedToShowFullScreenContent " + adError.code + " " + adError.message)
            }

            override fun onAdShowedFullScreenContent() {
                callback?.setEnabled(true)
                AdsConfigUtils.logAd(c, getTag() + " show -> onAdShowedFullScreenContent")
            }
        })
        // The full-screen callback is set before show, so the showing and closing events reach it.
        ad.show(activity)
    }
}
