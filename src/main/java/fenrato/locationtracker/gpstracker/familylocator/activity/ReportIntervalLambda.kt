package fenrato.locationtracker.gpstracker.familylocator.activity

import android.view.View
import fenrato.locationtracker.gpstracker.familylocator.R
import app.dao.AppPreferences

class ReportIntervalLambda(
    private val activity: DebugActivity,
    private val onDone: () -> Unit,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val activity = activity
        activity.binding.firstIntervalOption.setChecked(false)
        activity.binding.secondIntervalOption.setChecked(false)
        activity.binding.thirdIntervalOption.setChecked(false)
        AppPreferences.refreshMillis =
            when (view.id) {
                R.id.reportInterval1min -> 60_000L
                R.id.reportIntervalDefault -> 0L
                else -> 300_000L
            }
        onDone()
    }
}
