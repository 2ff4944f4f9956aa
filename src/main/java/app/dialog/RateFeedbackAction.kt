package app.dialog

import android.widget.TextView
import app.avatar.navigateIfExists
import app.location.AppRateManager
import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.activity.MainActivity
import fenrato.locationtracker.gpstracker.familylocator.dialog.RateFeedbackDialog

class RateFeedbackAction(
    @JvmField val dialog: RateFeedbackDialog,
) : (TextView) -> Unit {
    override fun invoke(v: TextView) {
        AppRateManager.rateDialogShown = true
        val parent = dialog
        AppRateManager.onRateDismissed?.invoke()
        val activity = parent.requireActivity()

        if (activity is MainActivity) {
            val navController = activity.navController
            navController.navigateIfExists(R.id.mainToFeedback, null)
        }
    }
}
