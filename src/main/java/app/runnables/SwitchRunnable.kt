/*
 * Runs one of several posted tasks on target, chosen by kind: logging an event name, rethrowing a
 * failure, calling m_2.Q on MainActivity, refreshing the paste flow on BeLocatedFragment, or
 * starting the keyboard coroutine for GuideUpdateName. Each kind expects a specific target type
 * and fails its cast otherwise. Kinds not listed do nothing.
 */
package app.runnables

import android.view.View
import android.widget.LinearLayout
import androidx.activity.m_2
import coroutines.CoroutineLauncher
import app.tracking.NativeBridge
import androidx.lifecycle.lifecycleScope
import fenrato.locationtracker.gpstracker.familylocator.activity.MainActivity
import fenrato.locationtracker.gpstracker.familylocator.fragment.BeLocatedFragment
import fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideUpdateName
import fenrato.locationtracker.gpstracker.familylocator.fragment.guide.ShowKeyboardCoroutine
import fenrato.locationtracker.gpstracker.familylocator.view.PasteInviteCodeView

// One shared Runnable; kind selects which posted task runs on target.
class SwitchRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            2 -> {
                val s1 = target as String
                val b2 = NativeBridge.eventLogger
                // The event is dropped when eventLogger is null.
                b2?.logEvent(s1, false) {}
            }
            6 -> {
                val e = target as Throwable
                // Out-of-memory errors stay OutOfMemoryError, with the original as cause, so they
                // are still reported as memory failures. Every other Throwable is wrapped in a
                // RuntimeException.
                if (e is OutOfMemoryError) {
                    val e1: Throwable = OutOfMemoryError("Firestore (24.5.0) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data.")
                    e1.initCause(e)
                    throw e1
                }
                throw RuntimeException("Internal error in Cloud Firestore (24.5.0).", e)
            }
            7 -> {
                val e = target as RuntimeException
                // Throwing inside run surfaces the exception on whichever thread executes this
                // Runnable.
                throw e
            }
            10 -> {
                val activity = target as MainActivity

                try {
                    m_2.Q(true, activity)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            11 -> {
                val fragment = target as BeLocatedFragment
                val u = BeLocatedFragment.isAutoPasteShowing
                val m = fragment.binding.mapView as LinearLayout
                // When mapView is visible, the paste view rereads the clipboard. Otherwise
                // navigateToInviteCode is called with an empty string and false.
                if (m.visibility == View.VISIBLE) {
                    (fragment.binding.pasteView as PasteInviteCodeView).updateFromClipboard(false)
                } else {
                    fragment.navigateToInviteCode("", false)
                }
            }
            12 -> {
                val g = target as GuideUpdateName
                // Passing lifecycleScope ties the keyboard coroutine to the lifecycle of
                // GuideUpdateName.
                CoroutineLauncher.launch(g.lifecycleScope, null, null, { ShowKeyboardCoroutine(g)() }, 0)
            }
        }
    }
}
