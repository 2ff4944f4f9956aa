/*
 * Resets the stored last request time to 0, logs a fixed message, then puts the constructor's
 * invite code into the debug screen's text field.
 */
package fenrato.locationtracker.gpstracker.familylocator.activity

import android.view.View
import androidx.activity.m_2
import app.location.PrefsStore2

class InviteCodeClickListener(private val activity: DebugActivity, private val inviteCode: String) : View.OnClickListener {

    override fun onClick(v: View) {
        PrefsStore2.lastRequestTime = 0L
        activity.preferences.logOnMainThread(m_2.x("s7fz5tCFjZmk", "xu4XM4KV"))
        this.activity.binding.inviteCodeText.setText(this.inviteCode)
    }
}
