package app.guide

import android.view.View
import android.widget.LinearLayout

/** Fades the info box in and the target mask out over [duration] ms; the mask is gone at the end. */
class GuideRevealRunnable(val mask: View, val layout: LinearLayout, val duration: Long) : Runnable {
    override fun run() {
        layout.alpha = 0f
        layout.animate().alpha(1f).setDuration(duration).withStartAction { GuideStepBinder.ShowLayoutAction(layout)() }.start()
        mask.animate().alpha(0f).setDuration(duration).withEndAction { GuideStepBinder.HideViewAction(mask)() }.start()
    }
}
