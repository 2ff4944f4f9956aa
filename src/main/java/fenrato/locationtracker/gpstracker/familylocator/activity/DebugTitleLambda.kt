package fenrato.locationtracker.gpstracker.familylocator.activity

import android.view.View

/** The upgrade dialog it would preview is not in this source: the tap does nothing. */
internal class DebugTitleLambda(private val activity: DebugActivity) : (View) -> Unit {
    override fun invoke(it: View) = Unit
}
