/*
 * Handles one banner AdView's load and click events for the single ProviderConfigD banner holder.
 * On load it hands the view to that holder, shows it in the container if one was given, and wires
 * paid events to revenue reporting. On click it counts the click and, once the limit is reached,
 * removes and destroys the banner.
 */
package app.ads

import ads.AdsConfigUtils
import android.content.Context
import android.widget.FrameLayout
import android.view.ViewGroup
import ads2.ProviderConfigD
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

internal class BannerAdListener(
    private val adView: AdView,
    private val container: FrameLayout?,
    private val context: Context
) : AdListener() {

    /**
     * Every instance works on the same ProviderConfigD object, so a newer load replaces the view
     * it holds.
     */
    private val ad: BannerAd = ProviderConfigD

    override fun onAdClicked() {
        super.onAdClicked()
        ad.recordClick(context)
        AdsConfigUtils.logAd(context, ad.getTag() + ":onAdClicked")
        if (ad.isClickLimitReached(context)) {
            try {
                val mAdView = ad.adView
                if (mAdView != null) {
                    (mAdView.parent as ViewGroup?)?.removeView(mAdView)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            ad.destroyBanner(context)
        }
    }

    override fun onAdClosed() {
        super.onAdClosed()
        ad.callback?.onReset()
        AdsConfigUtils.logAd(context, ad.getTag() + ":onAdClosed")
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        ad.loading = false
        val errorMessage = loadAdError.message
        // Only the message reaches the callback; the error code goes only to the log.
        ad.callback?.setName(errorMessage)
        AdsConfigUtils.logAd(context, ad.getTag() + ":onAdFailedToLoad errorCode " + loadAdError.code + " " + errorMessage)
    }

    override fun onAdImpression() {
        super.onAdImpression()
        ad.callback
        AdsConfigUtils.logAd(context, ad.getTag() + "::onAdImpression")
    }

    override fun onAdLoaded() {
        // The view is stored first so showBanner can find it; descendant focus is blocked so the
        // banner's children cannot take focus.
        ad.adView = adView
        ad.loading = false
        adView.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        super.onAdLoaded()
        // Without a container the view is only kept for a later showBanner call.
        container?.let { group ->
            ad.showBanner(context, group)
        }
        ad.callback?.attach(context)
        AdsConfigUtils.logAd(context, ad.getTag() + ":onAdLoaded")
        // The mediation adapter class name, when present, is reported as the network, and the
        // format is always BANNER.
        adView.setOnPaidEventListener { ad.reportPaidEvent(context, it, ad.getAdId(context), adView.responseInfo?.mediationAdapterClassName, "BANNER") }
    }

    override fun onAdOpened() {
        super.onAdOpened()
        AdsConfigUtils.logAd(context, ad.getTag() + ":onAdOpened")
    }
}
