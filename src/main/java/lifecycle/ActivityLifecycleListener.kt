/*
 * Keeps a shared list of activities in step with their creation and destruction. Both changes lock
 * on the ActivityTracker class, so any other code that reads or changes ActivityTracker.activities
 * must hold that same lock to see a consistent list.
 */
package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.tracking.ActivityTracker

/** Keeps [ActivityTracker.activities], the app's live activities, oldest first. */
class ActivityLifecycleListener : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        // Added when the activity is created, so entries follow creation order.
        synchronized(ActivityTracker::class.java) { ActivityTracker.activities.add(activity) }
    }

    override fun onActivityDestroyed(activity: Activity) {
        synchronized(ActivityTracker::class.java) { ActivityTracker.activities.remove(activity) }
    }

    /**
     * The remaining callbacks leave the list unchanged.
     */
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) = Unit
}
