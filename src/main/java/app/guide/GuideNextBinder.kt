package app.guide

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import callbacks.ViewCallback
import app.location.ViewLocationUtils
import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.activity.DialogClickListener

class GuideNextBinder(
    private val anchor: View,
    private val run: () -> Unit,
    private val state: GuideScreenState
) : ViewCallback {
    override fun onClick(host: View) {
        val panel = host.findViewById<LinearLayout>(R.id.llGuideInfo)
        val lp = panel.layoutParams as ConstraintLayout.LayoutParams
        val nextY = ViewLocationUtils.getScreenY(anchor)
        panel.post(GuideEndMarginTask(nextY, host, panel, lp, state))
        host.setOnClickListener(DialogClickListener(1, state, run))
    }
}
