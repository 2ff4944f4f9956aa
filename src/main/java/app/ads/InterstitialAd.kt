package app.ads

import ads.AdsConfigUtils
import android.app.Activity
import android.content.Context
import paid.InterstitialPaidListener
import state.AdState

abstract class InterstitialAd : AdBase() {
    var interstitialAd: p5.a_2? = null
    fun destroyInterstitial() {
        try {
            interstitialAd?.setFullScreenContentCallback(null)
            interstitialAd = null
            loading = false
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun isLoaded(): Boolean = (interstitialAd != null)

    fun preloadForActivity(c: Activity) {
        val context = c.applicationContext
        loadAd(context)
    }

    fun loadAd(c: Context) {
        if (loading) {
            return
        }

        if (isLoaded()) {
            return
        }
        val b = c.applicationContext
        if (isClickLimitReached(b)) {
            this.onLoadFailed(b)
            return
        }
        val adId = getAdId(b)
        val builder = e5.e_2.a_2()
        loading = true
        try {
            p5.a_2.load(
                b,
                adId,
                e5.e_2(builder),
                object : p5.b_2() {
                    override fun onAdFailedToLoad(loadAdError: e5.l_2) {
                        super.onAdFailedToLoad(loadAdError)
                        loading = false
                        destroyInterstitial()
                        val errorMessage = loadAdError.b
                        callback?.setName(errorMessage)
                        AdsConfigUtils.logAd(
                            b,
                            getTag() + " onAdFailedToLoad errorCode " + loadAdError.a + " " + errorMessage
                        )
                    }

                    override fun onAdLoaded(interstitialAd: p5.a_2) {
                        super.onAdLoaded(interstitialAd)
                        loading = false
                        this@InterstitialAd.interstitialAd = interstitialAd
                        callback?.attach(b)
                        AdsConfigUtils.logAd(b, getTag() + " onAdLoaded")
                        interstitialAd.setOnPaidEventListener(InterstitialPaidListener(this@InterstitialAd, b, interstitialAd))
                    }
                })
        } catch (e: Exception) {
            loading = false
            e.printStackTrace()
            callback?.setName(e.message)
        }
        AdsConfigUtils.logAd(b, getTag() + " load")
    }

    fun showAd(c: Activity) {
        val b = c.applicationContext
        if (interstitialAd == null) {
            callback?.setEnabled(false)
            return
        }
        loading = false
        if (interstitialAd != null) {
            try {
                interstitialAd?.setFullScreenContentCallback(
                    object : e5.k_2() {
                        override fun onAdClicked() {
                            callback
                            AdsConfigUtils.logAd(b, getTag() + " onAdClicked")
                            recordClick(b)
                        }

                        override fun onAdDismissedFullScreenContent() {
                            System.currentTimeMillis()
                            AdState.isFullScreenAdShowing = false
                            destroyInterstitial()
                            callback?.onReset()
                            AdsConfigUtils.logAd(
                                b,
                                getTag() + " close -> onAdDismissedFullScreenContent"
                            )
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: e5.a_2) {
                            System.currentTimeMillis()
                            AdState.isFullScreenAdShowing = false
                            destroyInterstitial()
                            callback?.onReset()
                            AdsConfigUtils.logAd(
                                b,
                                getTag() + " close -> onAdFailedToShowFullScreenConten " + adError.a + " " + adError.b
                            )
                        }

                        override fun onAdImpression() {
                            callback
                            AdsConfigUtils.logAd(b, getTag() + " onAdImpression")
                        }

                        override fun onAdShowedFullScreenContent() {
                            AdState.isFullScreenAdShowing = true
                            callback?.setEnabled(true)
                            AdsConfigUtils.logAd(b, getTag() + " show -> onAdShowedFullScreenContent")
                        }
                    })
                interstitialAd?.show(c)
                AdState.isFullScreenAdShowing = true
            } catch (e: Exception) {
                e.printStackTrace()
                callback?.setEnabled(false)
                AdState.isFullScreenAdShowing = false
            }
        }
    }
}
