/*
 * Registers the current device as an ads test device and routes ad log messages and errors to
 * optional callbacks stored in handlers. Debug builds also write ad messages to the system log.
 */
package ads

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import android.util.Log

import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration

import core.BuildConfig

import utils.MD5Utils

object AdsConfigUtils {

    @SuppressLint("HardwareIds")
    public fun configureTestDevices(context: Context) {
        val androidId: String =
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        // The ANDROID_ID is MD5-hashed and uppercased. It becomes the only entry in the test
        // device list passed to MobileAds as the global request configuration.
        val deviceIdValue = MD5Utils().getMD5(androidId).uppercase()

        val deviceId = listOf(deviceIdValue)
        val coppa =
            RequestConfiguration.PublisherPrivacyPersonalizationState.DEFAULT
        MobileAds.setRequestConfiguration(coppa.testDevices(deviceId))
    }

    /**
     * Builds a request configuration from the receiver's personalization state and the given test
     * device IDs.
     */
    private fun RequestConfiguration.PublisherPrivacyPersonalizationState.testDevices(testDevices: List<String>): RequestConfiguration = RequestConfiguration.Builder()
        .setPublisherPrivacyPersonalizationState(this)
        .setTestDeviceIds(testDevices)
        .build()


    @JvmField
    val handlers = androidx.paging.a_2(3)

    @Suppress("UNCHECKED_CAST")
    fun logAd(context: Context?, msg: String) {
        if (BuildConfig.DEBUG) {
            Log.e("ad_log", msg)
        }
        // The slot a callback runs only when context is non-null and the slot holds a function.
        // Otherwise nothing happens beyond the debug log.
        context?.apply {
            (handlers.a as ((Context, String) -> Unit)?)?.invoke(this, msg)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun logError(context: Context?, e: Throwable) {
        // The stack trace is always printed, and the slot b callback receives the context even
        // when it is null.
        e.printStackTrace()
        (handlers.b as ((Context?, Throwable) -> Unit)?)?.invoke(context, e)
    }
}
