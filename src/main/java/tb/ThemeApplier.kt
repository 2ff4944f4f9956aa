package tb

import android.app.Activity
import androidx.core.content.ContextCompat
import fenrato.locationtracker.gpstracker.familylocator.R

object ThemeApplier {
    /** Gives the status bar the app's primary colour. */
    @JvmStatic
    fun apply(activity: Activity) {
        activity.window.statusBarColor = ContextCompat.getColor(activity, R.color.color_primary)
    }
}
