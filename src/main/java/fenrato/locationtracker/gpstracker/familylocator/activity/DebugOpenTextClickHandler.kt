package fenrato.locationtracker.gpstracker.familylocator.activity

import android.widget.TextView
import app.dialog.LocationUpdateFailDialog

/** Click handler that shows a [LocationUpdateFailDialog] for the activity. */
internal class DebugOpenTextClickHandler(
    private val activity: DebugActivity
) : Function1<TextView, Unit> {

    override fun invoke(view: TextView) {
        LocationUpdateFailDialog.run { LocationUpdateFailDialog(activity).showDialog() }
    }
}
