package app.task

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/** TargetOrHeightRunnable's view kind: sets the payload view's ConstraintLayout height to value. */
class TargetOrHeightRunnableGuide(val `value`: Int, val kind: Int, val payload: Any?) : Runnable {
    override fun run() {
        val layoutParams = (this.payload as View).layoutParams
        (layoutParams as ConstraintLayout.LayoutParams).height = `value`
    }
}
