/*
 * Lifecycle callbacks that keep LocaleHelper.currentActivity pointing at the latest created or
 * resumed activity. When an EventLogger is given, they also send the activity's simple class name
 * to the Dart side, over a BasicMessageChannel built on the logger's messenger and shared
 * StandardMessageCodec. Creation messages also say whether the activity is being restored. The
 * other lifecycle events do nothing.
 */
package app.tracking

import android.app.Activity
import android.app.Application
import android.os.Bundle

import androidx.activity.m_2

import locale.LocaleHelper

import app.util.ViewUtils

class ActivityTracker(val eventLogger: EventLogger?) : Application.ActivityLifecycleCallbacks {
    companion object {
        /** The live activities, oldest first; kept by lifecycle.ActivityLifecycleListener. */
        val activities = mutableListOf<Activity>()
    }


    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        // The activity is set on create and again on resume, so going back to an older activity
        // makes it current again.
        LocaleHelper.currentActivity = activity
        val cls = activity.javaClass.simpleName
        // An activity whose simple name equals the m_2.x value is not reported.
        if (cls != m_2.x("", "")) {
            eventLogger?.let { logger ->
                m_2.x("", "")
                // A non-null bundle means the activity is being rebuilt from saved state.
                val isRestored = bundle != null
                m_2.x("", "")
                // A new channel is built for each event, and the empty reply callback ignores
                // whatever the Dart side answers.
                io.flutter.plugin.common.BasicMessageChannel<Any?>(
                    logger.client,
                    m_2.x("", ""),
                    EventLogger.loggerLazy.value
                ).send(ViewUtils.eventArgs(cls, isRestored)) {

                }
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) {
        LocaleHelper.currentActivity = activity
        eventLogger?.let { logger ->
            val cls = activity.javaClass.simpleName
            m_2.x("", "")
            m_2.x("", "")
            io.flutter.plugin.common.BasicMessageChannel<Any?>(
                logger.client,
                m_2.x("", ""),
                EventLogger.loggerLazy.value
            ).send(ViewUtils.nameArgs(cls)) {

            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit
}
