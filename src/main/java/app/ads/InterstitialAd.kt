/*
 * Loads, holds and shows one AdMob interstitial for a subclass. loadAd starts a request only when
 * none is running, no ad is held and the click limit is not reached. The load callback stores the
 * ad and attaches paid-event reporting. showAd installs a full-screen callback, shows the ad and
 * keeps AdState.isFullScreenAdShowing in step. Dismissal or a show failure drops the ad, so the
 * next loadAd can fetch a fresh one.
 */
package app.ads

import ads.AdsConfigUtils
import android.app.Activity
import android.content.Context
import adstate.AdState
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import paid.InterstitialPaidListener

abstract class InterstitialAd : AdBase() {
    var interstitialAd: com.google.android.gms.ads.interstitial.InterstitialAd? = null
    /**
     * Drops the held ad and its content callback and clears loading, so isLoaded turns false and
     * loadAd can run again.
     */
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
        // The guards run in order: a running request, an ad already held, then the click limit,
        // which reports a failure through onLoadFailed.
        if (loading) {
            return
        }

        if (isLoaded()) {
            return
        }
        // All later work uses the application context, both for the request and inside the
        // callbacks.
        val b = c.applicationContext
        if (isClickLimitReached(b)) {
            this.onLoadFailed(b)
            return
        }
        val adId = getAdId(b)
        val builder = AdRequest.Builder()
        // Set before load so a second call during the request returns at once; both load callbacks
        // and the catch below clear it.
        loading = true
        try {
            com.google.android.gms.ads.interstitial.InterstitialAd.load(
                b,
                adId,
                builder.build(),
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        loading = false
                        // A failure also drops any held ad, and the error message is passed to the
                        // callback.
                        destroyInterstitial()
                        val errorMessage = loadAdError.message
                        callback?.setName(errorMessage)
                        AdsConfigUtils.logAd(
                            b,
                            getTag() + " onAdFailedToLoad errorCode " + loadAdError.code + " " + errorMessage
                        )
                    }

                    override fun onAdLoaded(interstitialAd: com.google.android.gms.ads.interstitial.InterstitialAd) {
                        super.onAdLoaded(interstitialAd)
                        loading = false
                        // Qualified with this@InterstitialAd because the parameter shadows the
                        // property.
                        this@InterstitialAd.interstitialAd = interstitialAd
                        callback?.attach(b)
                        AdsConfigUtils.logAd(b, getTag() + " onAdLoaded")
                        interstitialAd.setOnPaidEventListener(InterstitialPaidListener(this@InterstitialAd, b, interstitialAd))
                    }
                })
        } catch (e: Exception) {
            loading = false
            e.printStackTrace()
            callback?.setName(e.message ?: "")
        }
        // Logged whether or not load threw.
        AdsConfigUtils.logAd(b, getTag() + " load")
    }

    fun showAd(c: Activity) {
        val b = c.applicationContext
        // With no ad held, the callback is told nothing is shown and no show is attempted.
        if (interstitialAd == null) {
            callback?.setEnabled(false)
            return
        }
        loading = false
        if (interstitialAd != null) {
            try {
                // The content callback is set before show so the show's events reach it.
                interstitialAd?.setFullScreenContentCallback(
                    object : FullScreenContentCallback() {
                        override fun onAdClicked() {
                            callback
                            AdsConfigUtils.logAd(b, getTag() + " onAdClicked")
                            // Clicks are counted here; the limit itself is checked on the next
                            // loadAd.
                            recordClick(b)
                        }

                        // Both closing paths clear the showing flag, drop the ad and reset the
                        // callback.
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

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            System.currentTimeMillis()
                            AdState.isFullScreenAdShowing = false
                            destroyInterstitial()
                            callback?.onReset()
                            AdsConfigUtils.logAd(
                                b,
                                getTag() + " close -> onAdFailedToShowFullScreenConten " + adError.code + " " + adError.message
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
                // The flag is also set right after show, ahead of onAdShowedFullScreenContent; the
                // catch clears it if show throws.
                AdState.isFullScreenAdShowing = true
            } catch (e: Exception) {
                e.printStackTrace()
                callback?.setEnabled(false)
                AdState.isFullScreenAdShowing = false
            }
        }
    }
}
