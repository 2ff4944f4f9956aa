/*
 * Starts an activity for an intent whose action comes from m_2.x. Any exception, such as no
 * activity handling that action, is printed instead of propagated.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment.guide

import android.content.Intent
import androidx.activity.m_2

class StartActivityAction(private val fragment: GuideUpdateName) : Function0<Unit> {
    override operator fun invoke() {
        try {
            val intent = Intent(m_2.x("OG4pclZpES5GZS50EW5ec2xXGkYaXzhFZFQFTipT", "0LmDmiws"))
            fragment.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
