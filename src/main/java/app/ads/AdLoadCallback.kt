package app.ads

import ads.AdsConfigUtils
import android.content.Context
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/** Ends an app-open load of [ad]: keeps the loaded ad, or reports the failure, to the ad's callback. */
class AdLoadCallback(private val ad: AppOpenAdManager, private val context: Context) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdLoaded(appOpenAd: AppOpenAd) {
        ad.loading = false
        ad.appOpenAd = appOpenAd
        ad.callback?.attach(context)
        AdsConfigUtils.logAd(context, ad.getTag() + " onAdLoaded")
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        ad.loading = false
        ad.callback?.setName(loadAdError.message)
        AdsConfigUtils.logAd(context, ad.getTag() + " onAdFailedToLoad errorCode " + loadAdError.code + " " + loadAdError.message)
    }
}
