/*
 * Base for ad holders that keeps a loading flag and a callback, counts ad clicks in shared
 * preferences, decides when a click limit stops further ads, and reports paid-impression revenue.
 * Both click methods first settle whether the limit applies. The subclass default is overridden by
 * the is_support_click_limit key in the remote common_config JSON, or, if that gives no answer, by
 * the same key in the local config JSON. recordClick raises the stored count. isClickLimitReached
 * resets the count when f_2.v of the stored start time differs from f_2.v of now, and otherwise
 * compares the count with the ad_click_times setting.
 */
package app.ads

import ads.AdsConfigUtils
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.navigation.fragment.f_2
import com.google.android.gms.ads.AdValue
import com.google.firebase.analytics.FirebaseAnalytics
import locale.PrefHelper
import locale.RemoteConfig
import org.json.JSONObject
import revenue.RevenueReporter

abstract class AdBase {
    /**
     * Set by subclasses while a request is in flight and cleared on success, failure or destroy;
     * InterstitialAd.loadAd refuses to start a second request while it is true.
     */
    var loading: Boolean = false

    var callback: AdCallback? = null

    /**
     * -1 means not read yet; the first reportPaidEvent caches the closePaidEvent config value
     * here, so later calls skip the lookup.
     */
    private var closePaidEvent = -1

    abstract fun getAdId(context: Context): String
    abstract fun getTag(): String
    abstract fun isClickLimitSupported(): Boolean

    /**
     * Called when a load is refused because the click limit is reached; it clears loading so a
     * later load is not blocked, and it reports the reason through the callback.
     */
    fun onLoadFailed(context: Context) {
        loading = false
        callback?.setName("load failed,click limit!")
        AdsConfigUtils.logAd(context, getTag() + ":onAdFailedToLoad load failed,click limit!")

    }

    fun recordClick(context: Context) {
        var isSupportClick = isClickLimitSupported()
        // a remote value wins; otherwise the locally stored config is consulted
        var foundRemote = false
        // Remote config is read only when enabled; a missing key, an empty string or unparseable
        // JSON leaves foundRemote false, so the local config gets its turn.
        if (PrefHelper.isRemoteConfigEnabled(context)) {
            try {
                var configName = ""
                if (TextUtils.isEmpty(configName)) {
                    configName = "common_config"
                }
                val commonConfig = RemoteConfig.get().getString(configName, "")
                if (!TextUtils.isEmpty(commonConfig)) {
                    val jsonObject = JSONObject(commonConfig)
                    if (jsonObject.has("is_support_click_limit")) {
                        isSupportClick =
                            jsonObject.optBoolean("is_support_click_limit", isSupportClick)
                        foundRemote = true
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (!foundRemote) {
            val config = PrefHelper.getLocalConfig(context)
            if (config != "") {
                try {
                    val jsonObject = JSONObject(config)
                    if (jsonObject.has("is_support_click_limit")) {
                        isSupportClick =
                            jsonObject.optBoolean("is_support_click_limit", isSupportClick)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // When the limit does not apply, clicks are not counted at all.
        if (!isSupportClick) {
            return
        }
        // The count has no upper bound here; only isClickLimitReached sets it back to 0.
        val clickTimes = PrefHelper.getPrefs(context).getInt("have_click_ad_times", 0)
        PrefHelper.getPrefs(context).edit().putInt("have_click_ad_times", clickTimes + 1).apply()
        AdsConfigUtils.logAd(
            context,
            getTag() + ":set clicked times " + (clickTimes + 1)
        )
    }

    /**
     * Returns true only when the limit applies and the stored click count has reached the
     * configured limit; it may also reset the count as a side effect.
     */
    fun isClickLimitReached(context: Context): Boolean {
        var isSupportClick = isClickLimitSupported()
        // a remote value wins; otherwise the locally stored config is consulted
        var foundRemote = false
        if (PrefHelper.isRemoteConfigEnabled(context)) {
            try {
                var configName = ""
                if (TextUtils.isEmpty(configName)) {
                    configName = "common_config"
                }
                val commonConfig = RemoteConfig.get().getString(configName, "")
                if (!TextUtils.isEmpty(commonConfig)) {
                    val jsonObject = JSONObject(commonConfig)
                    if (jsonObject.has("is_support_click_limit")) {
                        isSupportClick =
                            jsonObject.optBoolean("is_support_click_limit", isSupportClick)
                        foundRemote = true
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (!foundRemote) {
            val config = PrefHelper.getLocalConfig(context)
            if (config != "") {
                try {
                    val jsonObject = JSONObject(config)
                    if (jsonObject.has("is_support_click_limit")) {
                        isSupportClick =
                            jsonObject.optBoolean("is_support_click_limit", isSupportClick)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        if (!isSupportClick) {
            return false
        }
        // A start time that was never stored reads as 0 and goes through the same comparison as
        // any other value.
        val lastClickTime = PrefHelper.getPrefs(context).getLong("last_start_click_ad_time", 0)
        val nowTime = System.currentTimeMillis()
        // When f_2.v gives different results for the stored start time and for now, the count
        // restarts at 0, now becomes the new start time, and the check reports not reached
        // whatever the old count was.
        if (f_2.v(lastClickTime) != f_2.v(nowTime)) {
            PrefHelper.getPrefs(context).edit().putInt("have_click_ad_times", 0).apply()
            PrefHelper.getPrefs(context).edit().putLong(
                "last_start_click_ad_time", System.currentTimeMillis()
            ).apply()
            return false
        }
        val clickTimes = PrefHelper.getPrefs(context).getInt("have_click_ad_times", 0)
        AdsConfigUtils.logAd(context, getTag() + ":click times " + clickTimes)
        // The name resolves to null, so ad_click_times is read without a config name and defaults
        // to 10.
        var configName: String? = ""
        if (TextUtils.isEmpty(configName)) {
            configName = null
        }
        val clickTimesLimit = PrefHelper.getConfigInt(context, configName, "ad_click_times", 10)
        // Example: with the default limit of 10, counts 0 to 9 return false and 10 or more return
        // true.
        return clickTimes >= clickTimesLimit
    }

    /**
     * Sends one revenue event per paid callback unless the closePaidEvent setting is nonzero; any
     * Throwable is printed and swallowed, so a reporting error does not reach the ad's listener.
     */
    fun reportPaidEvent(
        c: Context,
        value: AdValue,
        adUnitId: String?,
        adNetWorkName: String?,
        format: String?
    ) {
        try {
            if (closePaidEvent == -1) {
                closePaidEvent = PrefHelper.getConfigInt(c, null, "closePaidEvent", 0)
            }
            if (closePaidEvent != 0) return
            val params = Bundle()
            // AdValue gives micros, so 2,500,000 micros becomes 2.5; the currency is always
            // labelled USD.
            params.putDouble(
                FirebaseAnalytics.Param.VALUE,
                value.valueMicros.toDouble() / 1000000
            )
            params.putString(
                FirebaseAnalytics.Param.CURRENCY, "USD"
            )
            params.putString("adUnitId", adUnitId)
            params.putString("format", format)
            // Maps the AdMob precision constants 0 to 3 to their names; any other value is
            // labelled Invalid.
            when (value.precisionType) {
                0 -> params.putString("precisionType", "UNKNOWN")
                1 -> params.putString("precisionType", "ESTIMATED")
                2 -> params.putString("precisionType", "PUBLISHER_PROVIDED")
                3 -> params.putString("precisionType", "PRECISE")
                else -> params.putString("precisionType", "Invalid")
            }
            params.putString("adNetwork", adNetWorkName)
            FirebaseAnalytics.getInstance(c).a.zzy("Ad_Impression_Revenue", params)
            // The same bundle is then handed to the optional handler and to RevenueReporter.
            val revenue = params

            AdsConfigUtils.handlers.c?.invoke(c, revenue)
            RevenueReporter.report(c, revenue)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
