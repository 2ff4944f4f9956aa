package app.ads

import ads.AdsConfigUtils
import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.Display
import android.view.ViewGroup
import com.google.android.gms.internal.ads.zzcam

abstract class BannerAd : AdBase() {

    var adView: e5.h_2? = null

    fun destroyBanner(context: Context) {
        try {
            loading = false
            adView?.a()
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
            destroyBanner(context)
            callback?.setEnabled(false)
        }
    }

    companion object {
        @JvmStatic
        fun createBannerSize(c: Activity): e5.f_2 {
            val context = c.applicationContext
            val display: Display = c.windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val widthPixels: Float = outMetrics.widthPixels.toFloat()
            val density: Float = outMetrics.density
            val adWidth = (widthPixels / density).toInt()
            val adSize: e5.f_2 =
                zzcam.zzc(context, adWidth, 50, 0)
            adSize.d = true
            AdsConfigUtils.logAd(
                context,
                adSize.b(context) + " # " + adSize.a(context)
            )
            AdsConfigUtils.logAd(context, adSize.a.toString() + " # " + adSize.b)
            return adSize
        }
    }
}
