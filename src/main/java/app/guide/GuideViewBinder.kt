package app.guide

import android.view.View
import android.widget.LinearLayout
import androidx.activity.m_2
import androidx.constraintlayout.widget.ConstraintLayout
import callbacks.ViewCallback
import app.location.ViewLocationUtils
import logging.DebugLog
import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.activity.ActionClickListener

class GuideViewBinder(
    private val endTop: View,
    private val endStart: () -> Unit,
    private val state: GuideScreenState
) : ViewCallback {
    override fun onClick(host: View) {
        val guideRoot = host.findViewById<View>(R.id.cl_guide_root)
        val infoPanel = host.findViewById<LinearLayout>(R.id.llGuideInfo)
        val lp = infoPanel.layoutParams as ConstraintLayout.LayoutParams
        val topY = ViewLocationUtils.getScreenY(endTop)
        DebugLog.tag(m_2.x("", "")).log(
            m_2.x("", "") + infoPanel.y +
                m_2.x("", "") + ViewLocationUtils.getScreenY(infoPanel)
        )
        infoPanel.post(GuideTopMarginTask(topY, guideRoot, infoPanel, lp, state))

        host.setOnClickListener(ActionClickListener(state, 14))

        com.google.gson.internal.h_2.g(host.findViewById<View>(R.id.btnSkipGuide)) {
            val queue = state.session
            queue.current?.cancel()
            if (queue.tasks.isNotEmpty()) {
                queue.tasks.clear()
            }
            com.google.android.gms.common.api.g_2.b = false
            endStart()
        }
    }
}
