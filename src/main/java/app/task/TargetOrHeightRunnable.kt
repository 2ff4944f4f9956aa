package app.task

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Kind 0 (in TargetOrHeightRunnableOthers) releases a local-store target; any other kind sets the payload view's
 * ConstraintLayout height to value.
 */
class TargetOrHeightRunnable(val `value`: Int, val kind: Int, val payload: Any?) : Runnable {
  public override fun run() {
    when (this.kind) {
      else -> {
        val layoutParams = (this.payload as View).layoutParams
        (layoutParams as ConstraintLayout.LayoutParams).height = `value`
      }
    }
  }
}
