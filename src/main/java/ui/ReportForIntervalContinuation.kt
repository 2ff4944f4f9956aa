package ui

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/** Clips the view to the oval that fills its bounds. */
class ReportForIntervalContinuation : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setOval(0, 0, view.width, view.height)
    }
}
