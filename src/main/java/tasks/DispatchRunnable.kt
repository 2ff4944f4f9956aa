/*
 * Runs one deferred UI step chosen by kind. Only kind 2 does anything: it calls the
 * ShowCaseController's fadeView with true on arg2 and with false on arg3. Other kinds do nothing.
 */
package tasks

import android.view.View
import android.widget.LinearLayout
import app.guide.ShowCaseController

class DispatchRunnable(
    val kind: Int,
    val arg1: Any?, val arg2: Any?, val arg3: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            2 -> {
                (arg1 as ShowCaseController).fadeView(arg2 as LinearLayout, true)
                (arg1 as ShowCaseController).fadeView(arg3 as View, false)
            }
        }
    }
}
