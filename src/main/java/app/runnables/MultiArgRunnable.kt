package app.runnables

import android.view.View
import android.widget.LinearLayout
import app.guide.ShowCaseController

// One shared Runnable carrying up to three values; kind selects the task.
class MultiArgRunnable(
    val kind: Int,
    val first: Any,
    val second: Any,
    val third: Any,
) : Runnable {
    /**
     * What first, second and third must be depends on kind; a mismatch throws ClassCastException.
     */
    override fun run() {
        when (kind) {
            else -> {
                val a_ = first as ShowCaseController
                val layout = second as LinearLayout
                val view = third as View
                // layout is faded first with true, then view with false.
                a_.fadeView(layout, true)
                a_.fadeView(view, false)
            }
        }
    }
}
