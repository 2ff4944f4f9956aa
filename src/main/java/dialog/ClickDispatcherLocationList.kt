/*
 * Handles kind 12 by casting the target to LocationListFragment and calling showRenameDialog.
 * Other kinds are ignored, and a target of another type throws ClassCastException.
 */
package dialog

import android.view.View

/** ClickDispatcher's location-list kind: 12, the rename dialog. */
class ClickDispatcherLocationList(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            12 -> {
                val fragment = target as fenrato.locationtracker.gpstracker.familylocator.fragment.LocationListFragment
                fragment.showRenameDialog()
            }
        }
    }
}
