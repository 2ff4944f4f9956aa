/*
 * Focus listener that selects all text in the owning fragment's name field when an EditText gains
 * focus, doing nothing once that fragment is detached.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment.newguide

import android.view.View
import android.widget.EditText
import androidx.activity.m_2
import logging.DebugLog

class NameFocusListener(private val fragment: NewGuideUpdateName) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (!fragment.isAdded) return
        DebugLog.tag(m_2.x("", "")).debug(m_2.x("", "") + hasFocus)

        if (hasFocus && view is EditText) {
            DebugLog.tag(m_2.x("", "")).info(m_2.x("", ""))
            // Posted to the view's message queue, so the selection runs after the current focus
            // handling has finished.
            fragment.binding.nameEt.post {
                fragment.binding.nameEt.selectAll()
            }
        }
    }
}
