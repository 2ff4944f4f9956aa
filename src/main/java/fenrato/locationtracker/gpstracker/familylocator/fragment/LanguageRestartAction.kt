/*
 * Restarts the app after a language change: it finishes each tracked activity that isn't already
 * finishing, starts SplashActivity, then kills the current process.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment

import android.content.Intent
import android.os.Process
import app.tracking.ActivityTracker
import java.util.LinkedList
import kotlin.system.exitProcess
import fenrato.locationtracker.gpstracker.familylocator.activity.SplashActivity

class LanguageRestartAction(
    private val fragment: LanguageFragment,
) : () -> Unit {

    override fun invoke() {
        // Returns when detached, because requireActivity() would throw.
        if (!fragment.isAdded) return

        synchronized(ActivityTracker::class.java) {
            // Copies the list while holding the class lock, so the loop works on a fixed snapshot.
            val snapshot = LinkedList(ActivityTracker.activities)
            for (activity in snapshot) {
                if (!activity.isFinishing) {
                    activity.finish()
                }
            }
        }

        // Restart from the splash screen in a fresh process
        val intent = Intent(fragment.requireActivity(), SplashActivity::class.java)
        fragment.startActivity(intent)
        Process.killProcess(Process.myPid())
        exitProcess(0)
    }
}
