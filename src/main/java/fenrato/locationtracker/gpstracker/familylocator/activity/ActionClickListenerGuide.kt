package fenrato.locationtracker.gpstracker.familylocator.activity

import android.view.View
import androidx.activity.m_2
import app.guide.GuideScreenState

/** ActionClickListener's coach-mark kind: 14, a tap goes on to the next step. */
class ActionClickListenerGuide(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val state = target as GuideScreenState
        val session = state.session
        session.listener?.onAction()
        state.host.logTagged(m_2.x("", ""))
    }
}
