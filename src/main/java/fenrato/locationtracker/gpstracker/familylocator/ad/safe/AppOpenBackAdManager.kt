/*
 * Shows the app-open ad screen (LoadingActivity) when the app comes back from the background, by
 * watching every activity's lifecycle. onActivityStarted and onActivityStopped keep a count of
 * started activities, and the stop that brings it to zero marks the process as having been in the
 * background. The next onActivityResumed checks, in order, the AdState suppression flag, the u_2.h
 * result, a cooldown since ProviderConfigG.lastCallbackTime and the one-shot skipNextAd flag. Only
 * when all of these allow it does it start LoadingActivity. That resume always clears the
 * background mark.
 */
package fenrato.locationtracker.gpstracker.familylocator.ad.safe

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.activity.m_2
import androidx.datastore.kotpref.u_2
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import ads2.ProviderConfigG
import adstate.AdState
import locale.PrefHelper
import logging.DebugLog
import fenrato.locationtracker.gpstracker.familylocator.activity.DebugActivity
import fenrato.locationtracker.gpstracker.familylocator.activity.LoadingActivity
import fenrato.locationtracker.gpstracker.familylocator.activity.SplashActivity

object AppOpenBackAdManager : DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {
    private val tag: String = ProviderConfigG.getTag()
    /**
     * Set only when the started-activity count drops to zero outside a configuration change, and
     * cleared on the next resume.
     */
    private var fromBackground = false
    private var currentActivity: Activity? = null
    /**
     * Counts onActivityStarted calls minus onActivityStopped calls. Zero means no activity of the
     * app is visible.
     */
    private var startedActivityCount = 0
    /**
     * Public so other code can block exactly one launch. It is cleared only when it actually
     * blocks a launch, so it stays set through a resume that is already blocked by the restriction
     * or the cooldown.
     */
    var skipNextAd = false

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        startedActivityCount++
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
        val tag = tag
        DebugLog.tag(tag).debug(m_2.x("", "") + activity + m_2.x("", "") + fromBackground)
        if (fromBackground) {
            if (AdState.isSuppressed) {
                DebugLog.tag(tag).debug(m_2.x("", ""))
            } else {
                val adsDebugHelper = ProviderConfigG
                val restricted = u_2.h(activity)
                // The interval since the last shown ad is read from config, 120 s by default.
                var inCooldown = false
                // A lastCallbackTime of 0 skips the cooldown check, so the launch is not held back
                // by time. Example: an ad 50 s ago and an interval of 120000 gives elapsed 50000 <
                // 120000, so inCooldown is set and nothing launches.
                if (!restricted && ProviderConfigG.lastCallbackTime != 0L) {
                    val key = m_2.x("", "")
                    var interval = 120000L
                    var intervalText = 120000L.toString()
                    try {
                        // An empty stored value keeps the default text. A non-numeric value makes
                        // toLong below throw, and interval then stays 120000.
                        intervalText = PrefHelper.getString(key, intervalText).ifEmpty { intervalText }
                    } catch (e: Exception) {
                    }
                    try {
                        interval = intervalText.toLong()
                    } catch (e: Exception) {
                    }
                    val elapsed = System.currentTimeMillis() - ProviderConfigG.lastCallbackTime
                    DebugLog.tag(m_2.x("", ""))
                        .info(adsDebugHelper.getTag() + m_2.x("", "") + interval + m_2.x("", "") + elapsed)
                    if (elapsed < interval) {
                        val message = adsDebugHelper.getTag() + m_2.x("", "") + interval / 1000 + m_2.x("", "") + elapsed / 1000 + ""
                        DebugLog.tag(m_2.x("", "")).info(message)
                        inCooldown = true
                    }
                }
                if (restricted || inCooldown) {
                    DebugLog.tag(tag).debug(m_2.x("", ""))
                } else if (skipNextAd) {
                    DebugLog.tag(tag).debug(m_2.x("", ""))
                    skipNextAd = false
                } else {
                    currentActivity?.let {
                        // No LoadingActivity is started on top of the splash, debug or loading
                        // screens themselves, which also avoids a loop when LoadingActivity
                        // resumes.
                        if (it !is SplashActivity && it !is DebugActivity && it !is LoadingActivity) {
                            Intent(
                                it,
                                LoadingActivity::class.java
                            ).also { intent ->
                                it.startActivity(intent)
                            }
                        }
                    }
                }
            }
        }
        // Reset after every resume, so only the first resume after returning from the background
        // is considered.
        fromBackground = false
    }

    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {
        startedActivityCount--
        if (startedActivityCount == 0 && !activity.isChangingConfigurations) {
            fromBackground = true
            DebugLog.tag(tag).debug(m_2.x("", ""))
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        // Cleared when any activity is destroyed, not only the current one. It is set again on the
        // next start or resume.
        currentActivity = null
    }


    /**
     * The process-lifecycle callbacks do nothing here. Every decision comes from the activity
     * callbacks.
     */
    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {

    }
    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

}
