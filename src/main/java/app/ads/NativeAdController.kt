/*
 * Keeps a native ad's view and puts it into a screen's container on request. The subclass's
 * requestCardAd or requestBannerAd load it. destroy clears it, after which showAd reports not
 * shown.
 */
package app.ads

import ads.AdsConfigUtils
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup

/** A native ad shown inside a screen's container: [nativeAdView] holds the loaded ad's view. */
abstract class NativeAdController : AdBase() {
    var nativeAd: Any? = null
    var nativeAdView: View? = null
    var adStyle: Int = 0

    abstract fun requestCardAd()
    abstract fun requestBannerAd()

    fun showAd(activity: Activity, container: ViewGroup) {
        val view = nativeAdView
        if (view == null) {
            callback?.setEnabled(false)
            return
        }
        (view.parent as ViewGroup?)?.removeView(view)
        // The view is detached from any earlier parent first, since a view can have only one. The
        // container is emptied so it holds just this ad.
        container.removeAllViews()
        container.addView(view)
        callback?.setEnabled(true)
        AdsConfigUtils.logAd(activity, getTag() + ":show style " + adStyle)
    }

    /**
     * Resets loading and drops both the ad and its view; a view already added to a container stays
     * there.
     */
    fun destroy(context: Context) {
        loading = false
        nativeAd = null
        nativeAdView = null
        AdsConfigUtils.logAd(context, getTag() + ":destroy")
    }
}
