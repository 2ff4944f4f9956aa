package admanager

import ads.InterstitialAdListener
import ads2.ProviderConfigC
import android.app.Activity
import android.content.Context
import app.ads.AdCallback

/** The other version's interstitial manager, on this version's guide interstitial [ProviderConfigC]: the added listeners hear its failed loads and dismissals. */
object InterstitialAdManager {
    private val listeners = mutableListOf<InterstitialAdListener>()

    private val callback = object : AdCallback() {
        override fun setName(name: String) = listeners.toList().forEach { it.onAdLoadFailed(name) }

        override fun onReset() = listeners.toList().forEach { it.onAdDismissed() }
    }

    fun addListener(listener: InterstitialAdListener) {
        listeners.add(listener)
        ProviderConfigC.callback = callback
    }

    fun removeListener(listener: InterstitialAdListener) {
        listeners.remove(listener)
    }

    fun clearListeners() = listeners.clear()

    fun isAdLoaded(): Boolean = ProviderConfigC.isLoaded()

    fun loadAd(context: Context) = ProviderConfigC.loadAd(context)

    /** Lets go of the ad's callback while it is this manager's. */
    @Suppress("UNUSED_PARAMETER")
    fun detach(activity: Activity) {
        if (ProviderConfigC.callback === callback) ProviderConfigC.callback = null
    }
}
