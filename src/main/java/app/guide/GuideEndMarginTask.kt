package app.guide

import android.view.View
import android.widget.LinearLayout
import androidx.activity.m_2
import androidx.constraintlayout.widget.ConstraintLayout
import app.location.ViewLocationUtils
import logging.DebugLog

class GuideEndMarginTask(
    private val endY: Int,
    private val view: View,
    private val panel: LinearLayout,
    private val lp: ConstraintLayout.LayoutParams,
    private val state: GuideScreenState
) : Runnable {
    override fun run() {
        lp.topMargin = endY - state.margin12 - panel.height

        DebugLog.tag(m_2.x("", ""))
            .log(m_2.x("", "") + ViewLocationUtils.getScreenY(view))
        DebugLog.tag(m_2.x("", ""))
            .log(
                m_2.x("", "") + endY +
                    m_2.x("", "") + state.margin12 +
                    m_2.x("", "") + panel.height
            )
        lp.rightMargin = state.margin20
        panel.layoutParams = lp
    }
}
