package fenrato.locationtracker.gpstracker.familylocator.activity

import android.widget.TextView
import androidx.activity.m_2
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Click handler that marks the activity as started and launches [UploadLocationDataCoroutine]
 * on the activity's scope. Later taps only report a message.
 */
internal class DebugStartTextClickHandler(
    private val activity: DebugActivity
) : Function1<TextView, Unit> {

    override fun invoke(view: TextView) {
        if (activity.pendingSync) {
            // Already started: only report it, don't launch a second coroutine.
            activity.preferences.logOnMainThread(m_2.x("s7fz5NCKgLzY5v2hv4vS5tuwgo3eLN6v_unkjZGWwubfk6S86GQBYg1nvKHs6dCip4fp6N-V", "wlLeIcwr"))
            return
        }
        activity.pendingSync = true
        activity.preferences.logOnMainThread(m_2.x("vLzN5Z6Lkbi_5OagkJmj5smftZf25vefipWA5uGu", "l0l6bDO3"))
        activity.lifecycleScope.launch { DebugActivity.fetchWeeklyLocations(activity) }
    }
}
