package base

import android.content.Context
import logging.DebugLog

/** AdsConfigUtils' ad-log handler (handlers.a): logs each ad event line. */
object DefaultAdsCallback : (Context, String) -> Unit {
    override fun invoke(context: Context, message: String) {
        DebugLog.tag("ad_log").log(message)
    }
}
