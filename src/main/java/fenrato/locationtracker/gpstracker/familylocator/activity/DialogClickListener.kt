package fenrato.locationtracker.gpstracker.familylocator.activity

import android.view.View
import app.guide.GuideScreenState

/** Kind 1: a tap on the last coach mark ends the queue and runs [action]. */
class DialogClickListener(private val kind: Int, private val target: Any, private val action: () -> Unit) : View.OnClickListener {
    override fun onClick(view: View?) {
        val queue = (target as GuideScreenState).session
        queue.current?.cancel()
        queue.tasks.clear()
        com.google.android.gms.common.api.g_2.b = false
        action()
    }
}
