package app.runnables

import android.view.View
import android.widget.LinearLayout
import app.guide.ShowCaseController

/** MultiArgRunnable's guide kind: 3, the info box fades in and the mask out. */
class MultiArgRunnableGuide(val kind: Int, val first: Any, val second: Any, val third: Any) : Runnable {
    override fun run() {
        val a_ = first as ShowCaseController
        a_.fadeView(second as LinearLayout, true)
        a_.fadeView(third as View, false)
    }
}
