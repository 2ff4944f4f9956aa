/*
 * Starts an activity for an intent whose action comes from m_2.x; any failure, such as no activity
 * handling it, is printed and swallowed.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment.newguide

import android.content.Intent
import androidx.activity.m_2

class StartIntentAction(private val fragment: NewGuideUpdateName) : () -> Unit {
    override fun invoke() {
        try {
            val appInfo2Intent = Intent(
                m_2.x("", "")
            )
            fragment.startActivity(appInfo2Intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
