// Stand-in for the rate-dialog library that AppRateManager calls, which can't be had: a star bar in an AlertDialog, reporting through RateCallback.
package ratedialog

import android.app.Activity
import android.widget.RatingBar
import androidx.appcompat.app.AlertDialog
import fenrato.locationtracker.gpstracker.familylocator.R
import ratelistener.RateCallback

/** Asks for a star rating: four or five stars go to the store, fewer are sent as feedback. */
class RateDialog(private val activity: Activity) {
    class Config {
        var enabled = false
    }

    val config = Config()

    fun show(activity: Activity, callback: RateCallback) {
        if (!config.enabled) return
        val bar = RatingBar(activity).apply { numStars = 5; stepSize = 1f }
        AlertDialog.Builder(activity)
            .setTitle(R.string.rate_title)
            .setView(bar)
            .setPositiveButton(R.string.rate_submit) { _, _ ->
                val stars = bar.rating.toInt()
                if (stars >= 4) callback.onGoToStore() else callback.onFeedback(stars.toString(), "")
                callback.onSuccess()
            }
            .setNegativeButton(R.string.rate_later) { _, _ -> callback.onCancel() }
            .setOnDismissListener { callback.onDismiss() }
            .show()
    }
}
