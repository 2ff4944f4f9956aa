/*
 * Holds one AdMob banner view for a subclass and moves it into whichever container should display
 * it, tearing it down on request or when placing it fails. A companion helper computes an anchored
 * adaptive banner size from the activity's screen width.
 */
package app.ads

import ads.AdsConfigUtils
import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.Display
import android.view.ViewGroup
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

abstract class BannerAd : AdBase() {

    var adView: AdView? = null

    /**
     * Clears loading in both paths, so a later load is not blocked even if destroy throws.
     */
    fun destroyBanner(context: Context) {
        try {
            loading = false
            adView?.destroy()
            adView = null
            AdsConfigUtils.logAd(context, getTag() + ":destroy")
        } catch (e: Exception) {
            loading = false
            AdsConfigUtils.logError(context, e)
        }
    }

    fun showBanner(context: Context, banner: ViewGroup) {
        try {
            adView?.let {
                (it.parent as ViewGroup?)?.removeAllViews()
                banner.removeAllViews()
                banner.addView(it)
                callback?.setEnabled(true)
            }
        } catch (e: Exception) {
            AdsConfigUtils.logError(context, e)
            // On failure the view is destroyed and the callback is told the banner is not shown.
            destroyBanner(context)
            callback?.setEnabled(false)
        }
    }

    companion object {
        @JvmStatic
        fun createBannerSize(c: Activity): AdSize {
            val context = c.applicationContext
            val display: Display = c.windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val widthPixels: Float = outMetrics.widthPixels.toFloat()
            val density: Float = outMetrics.density
            // Width in dp is pixels divided by density; for example, 1080 px at density 2.75 gives
            // 392 dp after truncation.
            val adWidth = (widthPixels / density).toInt()
            val adSize: AdSize =
                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
            // Logs the chosen size first in pixels, then in dp.
            AdsConfigUtils.logAd(
                context,
                adSize.getWidthInPixels(context).toString() + " # " + adSize.getHeightInPixels(context)
            )
            AdsConfigUtils.logAd(context, adSize.width.toString() + " # " + adSize.height)
            return adSize
        }
    }
}
