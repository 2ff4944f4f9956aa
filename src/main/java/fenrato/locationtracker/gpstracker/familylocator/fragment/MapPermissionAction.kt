/*
 * Chooses the map's next step. With AppPreferences2.secondFlag set, it calls
 * MainActivity.onRateDismissed, or does nothing if the context isn't MainActivity; otherwise it
 * opens the share dialog with true.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment

import fenrato.locationtracker.gpstracker.familylocator.activity.MainActivity
import app.dao.AppPreferences2

class MapPermissionAction(
    private val fragment: MapFragment,
) : () -> Unit {

    override fun invoke() {
        if (AppPreferences2.secondFlag) {
            val mainActivity = fragment.context as? MainActivity ?: return
            mainActivity.onRateDismissed()
            return
        }
        fragment.showShareDialog(true)
    }
}
