package monitor

import android.app.Activity
import java.lang.ref.WeakReference

/** The activity that attached itself last, held weakly. */
object ActivityMonitor {
    private var current: WeakReference<Activity>? = null

    @JvmStatic
    fun attach(activity: Activity) {
        current = WeakReference(activity)
    }
}
