/*
 * Relays native-ad listener events for a NativeAdController to the log and its callback, and
 * enforces the click limit. Each click is counted, and once the limit is reached the native view
 * is detached from its parent and the controller is destroyed. A load failure clears the
 * controller's loading flag and passes the error code and message to the callback.
 */
package app.ads

import ads.AdsConfigUtils
import android.content.Context
import android.view.ViewGroup
import ads2.ProviderConfigE
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * ProviderConfigE is stored where a NativeAdController is expected, so it must be one.
 */
internal class AdEventListener(controller: ProviderConfigE, c: Context) : AdListener() {
    private val ad: NativeAdController = controller
    private val context: Context = c

    override fun onAdClicked() {
        super.onAdClicked()
        val context = this.context
        ad.callback
        AdsConfigUtils.logAd(context, ad.getTag() + "::onAdClicked")
        if (context != null) {
            ad.recordClick(context)
            if (ad.isClickLimitReached(context)) {
                // Removing the view from its parent takes it off screen before destroy; a failure
                // here is printed and destroy still runs.
                try {
                    val mAdView = ad.nativeAdView
                    if (mAdView != null) {
                        (mAdView.parent as ViewGroup?)?.removeView(mAdView)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                ad.destroy(context)
            }
        }
    }

    override fun onAdClosed() {
        super.onAdClosed()
        // The callback is reset when the ad's overlay closes.
        ad.callback?.onReset()
        AdsConfigUtils.logAd(context, ad.getTag() + ":onAdClosed")
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        ad.loading = false
        val errorMessage = loadAdError.message
        val errorCode = loadAdError.code
        ad.callback?.setName(ad.getTag() + "::onAdFailedToLoad errorCode:" + errorCode + " -> " + errorMessage)
        AdsConfigUtils.logAd(
            context,
            ad.getTag() + "::onAdFailedToLoad errorCode:" + errorCode + " -> " + errorMessage
        )
    }

    override fun onAdImpression() {
        super.onAdImpression()
        ad.callback
        AdsConfigUtils.logAd(context, ad.getTag() + "::onAdImpression")
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        AdsConfigUtils.logAd(context, ad.getTag() + "::onAdLoaded")
    }

    override fun onAdOpened() {
        super.onAdOpened()
        AdsConfigUtils.logAd(context, ad.getTag() + "::onAdOpened")
    }
}
