package app.guide

import android.graphics.Rect
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.activity.m_2
import androidx.constraintlayout.widget.ConstraintLayout
import app.location.ViewLocationUtils
import logging.DebugLog

class GuideTopMarginTask(
    private val topY: Int,
    private val view: View,
    private val infoPanel: LinearLayout,
    private val lp: ConstraintLayout.LayoutParams,
    private val state: GuideScreenState
) : Runnable {
    override fun run() {
        val logger = DebugLog.tag(m_2.x("", ""))
        val prefix = m_2.x("", "")
        val activity = state.activity
        val resources = activity.resources
        val windowManager = activity.getSystemService(m_2.x("", "")) as WindowManager
        val dimensionId = resources.getIdentifier(
            m_2.x("", ""),
            m_2.x("", ""),
            m_2.x("", "")
        )
        // True when the window bounds are taller than the visible area plus the looked-up dimension
        val isTallerThanVisible = if (dimensionId > 0) {
            val dimensionPx = resources.getDimensionPixelSize(dimensionId)
            val metrics = DisplayMetrics()
            val sdk = Build.VERSION.SDK_INT
            val bounds: Rect
            if (sdk >= 30) {
                bounds = windowManager.maximumWindowMetrics.bounds
            } else {
                windowManager.defaultDisplay.getRealMetrics(metrics)
                bounds = Rect(0, 0, metrics.widthPixels, metrics.heightPixels)
            }
            val visible = Rect()
            if (sdk >= 30) {
                visible.set(windowManager.currentWindowMetrics.bounds)
            } else {
                windowManager.defaultDisplay.getRectSize(visible)
            }
            bounds.height() > visible.height() + dimensionPx
        } else {
            false
        }
        logger.log(prefix + isTallerThanVisible)

        lp.topMargin = topY - state.margin12 - infoPanel.height

        DebugLog.tag(m_2.x("", ""))
            .log(m_2.x("", "") + lp.topMargin)
        DebugLog.tag(m_2.x("", ""))
            .log(m_2.x("", "") + ViewLocationUtils.getScreenY(view))
        DebugLog.tag(m_2.x("", ""))
            .log(
                m_2.x("", "") + topY +
                    m_2.x("", "") + state.margin12 +
                    m_2.x("", "") + infoPanel.height
            )
        lp.leftMargin = state.margin20
        infoPanel.layoutParams = lp
    }
}
