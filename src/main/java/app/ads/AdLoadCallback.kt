package app.ads

import ads.AdsConfigUtils
import android.content.Context

/** Ends an app-open load of [ad]: keeps the loaded ad, or reports the failure, to the ad's callback. */
class AdLoadCallback(private val ad: AppOpenAdManager, private val context: Context) : g5.AdLoader.AppOpenAdLoadCallback() {
    override fun onAdLoaded(appOpenAd: g5.AdLoader) {
        ad.loading = false
        ad.appOpenAd = appOpenAd
        ad.callback?.attach(context)
        AdsConfigUtils.logAd(context, ad.getTag() + " onAdLoaded")
    }

    override fun onAdFailedToLoad(loadAdError: e5.l_2) {
        ad.loading = false
        ad.callback?.setName(loadAdError.b)
        AdsConfigUtils.logAd(context, ad.getTag() + " onAdFailedToLoad errorCode " + loadAdError.a + " " + loadAdError.b)
    }
}
