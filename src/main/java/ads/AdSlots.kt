package ads

import android.app.Activity
import ads2.ProviderConfigB

/** The interstitial that the map tab keeps loaded. */
object AdSlots {
    @JvmField
    val openAd = ProviderConfigB
}

object AdPreloader {
    @JvmStatic
    fun preload(activity: Activity) = AdSlots.openAd.preloadForActivity(activity)
}
