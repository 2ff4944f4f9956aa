package tasks

import android.view.View
import android.widget.LinearLayout
import app.guide.ShowCaseController

/** DispatchRunnable's guide kind: 2, the info box fades in and the mask out. */
class DispatchRunnableGuide(val kind: Int, val arg1: Any?, val arg2: Any?, val arg3: Any?) : Runnable {
    override fun run() {
        when (kind) {
            2 -> {
                (arg1 as ShowCaseController).fadeView(arg2 as LinearLayout, true)
                arg1.fadeView(arg3 as View, false)
            }
        }
    }
}
