/*
 * Feeds two MyApp counters: a launch count kept on the MyApp class and a started count on the app
 * instance; resume, pause, destroy and save-state do nothing.
 */
package app.di

import android.app.Activity
import android.app.Application
import android.os.Bundle
import fenrato.locationtracker.gpstracker.familylocator.MyApp

/** Keeps MyApp's counts: activities created since the process started, and activities started now. */
class ActivityLifecycleTracker(private val app: MyApp) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        MyApp.launchCount++
    }

    override fun onActivityStarted(activity: Activity) {
        app.startCount++
    }

    override fun onActivityStopped(activity: Activity) {
        // Balances onActivityStarted: for example, start A, start B, stop A leaves startCount at
        // 1, while launchCount is never decremented here.
        app.startCount--
    }

    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) = Unit
}
