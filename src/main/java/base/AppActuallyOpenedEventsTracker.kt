package base

import android.content.Context
import android.util.Log
import logging.DebugLog

/** AdsConfigUtils' ad-error handler (handlers.b): logs the error with its stack trace. */
object AppActuallyOpenedEventsTracker : (Context?, Throwable) -> Unit {
    override fun invoke(context: Context?, error: Throwable) {
        DebugLog.tag("ad_log").error(Log.getStackTraceString(error))
    }
}
