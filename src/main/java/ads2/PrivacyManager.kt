/*
 * Holds the shared state for full-screen ads and chooses which of three providers to show.
 * showConsentPrompt tries AdUnitIdProvider, then ProviderConfigF, then ProviderConfigB, and shows
 * only the first one whose isLoaded() is true. Each showPrompt method records the show time in
 * lastShownTime. ProviderConfigB and ProviderConfigF read consentShown while building their ad
 * ids, and intervalMillis takes its limit from RemoteConfig.
 */
package ads2

import android.content.Context
import androidx.activity.m_2
import androidx.fragment.app.FragmentActivity
import locale.PrefHelper
import locale.RemoteConfig
import logging.DebugLog
import fenrato.locationtracker.gpstracker.familylocator.activity.MainActivity

object PrivacyManager {

    @JvmField
    val TAG = m_2.x("", "")

    @JvmField
    val configKey = m_2.x("", "")

    @JvmField
    var consentShown = false
    @JvmField
    var lastShownTime = 0L

    // Least time between two interstitials: the stored value, or 20000 ms when it is not a number
    @JvmStatic
    fun intervalMillis(): Int {
        val default = 20000.toString()

        // The string default is passed to getString. A stored "15000" gives 15000, but "15s" makes
        // toIntOrNull return null, so the result falls back to 20000.
        val limit = RemoteConfig.get().getString(configKey, default).toIntOrNull() ?: 20000
        DebugLog.get(TAG).log("${m_2.x("", "")}$limit")
        return limit
    }

    @JvmStatic
    fun needsConsent(context: Context)
            : Boolean {
        return PrefHelper.getString(
            m_2.x("", ""),
            m_2.x("", "")
        ) != m_2.x("", "")
    }

    @JvmStatic
    fun isConsentInformed(context: Context): Boolean = needsConsent(context)

    @JvmStatic
    fun showConsentPrompt(activity: MainActivity) {
        // Branch order sets the priority: if AdUnitIdProvider and ProviderConfigB are both loaded,
        // only AdUnitIdProvider is shown. If none is loaded, nothing is shown or logged.
        when {
            AdUnitIdProvider.isLoaded() -> {
                showPromptA(activity)

                DebugLog.get(TAG).log(m_2.x("", ""))
            }

            ProviderConfigF.isLoaded() -> {
                showPromptC(activity)

                DebugLog.get(TAG).log(m_2.x("", ""))
            }

            ProviderConfigB.isLoaded() -> {
                showPromptB(activity)

                DebugLog.get(TAG).log(m_2.x("", ""))
            }
        }
    }

    @JvmStatic
    fun showPromptA(activity: FragmentActivity) {
        AdUnitIdProvider.let {
            // showPrimaryPrivacy reaches showPromptA without any prior check, so this guard keeps
            // showAd and the timestamp update from running for an unloaded ad.
            if (it.isLoaded()) {
                it.showAd(activity)
                lastShownTime = System.currentTimeMillis()
            }
        }
    }

    @JvmStatic
    fun showPromptC(activity: FragmentActivity) {
        ProviderConfigF.let {
            if (it.isLoaded()) {
                it.showAd(activity)
                lastShownTime = System.currentTimeMillis()
            }
        }
    }

    @JvmStatic
    fun showPrimaryPrivacy(activity: FragmentActivity) = showPromptA(activity)

    @JvmStatic
    fun showSecondaryPrivacy(activity: FragmentActivity) = showPromptC(activity)

    @JvmStatic
    fun showPrompt(activity: FragmentActivity) = showPromptB(activity)

    @JvmStatic
    fun showPromptB(activity: FragmentActivity) {
        ProviderConfigB.let {
            if (it.isLoaded()) {
                it.showAd(activity)
                lastShownTime = System.currentTimeMillis()
            }
        }
    }
}
