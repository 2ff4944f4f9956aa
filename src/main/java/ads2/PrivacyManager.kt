package ads2

import android.content.Context
import androidx.activity.m_2
import androidx.fragment.app.FragmentActivity
import locale.LocaleStore
import locale.PrefHelper
import logging.DebugLog
import fenrato.locationtracker.gpstracker.familylocator.activity.MainActivity

object PrivacyManager {

    @JvmField
    val logTag = m_2.x("", "")

    @JvmField
    val configKey = m_2.x("", "")

    @JvmField
    var consentShown = false
    @JvmField
    var lastShownTime = 0L

    // Stored limit, or 20000 when the stored value is not a number
    @JvmStatic
    fun getRequestLimit(): Int {
        val default = 20000.toString()

        val limit = LocaleStore.getInstance().getString(configKey, default).toIntOrNull() ?: 20000
        DebugLog.get(logTag).log("${m_2.x("", "")}$limit")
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
    fun showConsentPrompt(activity: MainActivity) {
        when {
            ProviderConfigI.isLoaded() -> {
                showPromptA(activity)

                DebugLog.get(logTag).log(m_2.x("", ""))
            }

            ProviderConfigF.isLoaded() -> {
                showPromptC(activity)

                DebugLog.get(logTag).log(m_2.x("", ""))
            }

            ProviderConfigB.isLoaded() -> {
                showPromptB(activity)

                DebugLog.get(logTag).log(m_2.x("", ""))
            }
        }
    }

    @JvmStatic
    fun showPromptA(activity: FragmentActivity) {
        ProviderConfigI.let {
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
    fun showPromptB(activity: FragmentActivity) {
        ProviderConfigB.let {
            if (it.isLoaded()) {
                it.showAd(activity)
                lastShownTime = System.currentTimeMillis()
            }
        }
    }
}
