package ads

import android.content.Context

/** What the other version's [admanager.InterstitialAdManager] tells a screen about its interstitial. */
interface InterstitialAdListener {
    fun onAdLoadFailed(s: String)
    fun onAdDismissed()
    fun onAdImpression(context: Context)
}
