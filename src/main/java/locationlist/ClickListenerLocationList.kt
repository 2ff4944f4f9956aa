/*
 * On a click with kind 7, casts the target to LocationListFragment and opens its rename dialog;
 * any other kind does nothing.
 */
package locationlist

import android.view.View
import fenrato.locationtracker.gpstracker.familylocator.fragment.LocationListFragment

/** ClickListener's location-list kind: 7, the rename dialog. */
class ClickListenerLocationList(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // If the target is not a LocationListFragment, the cast throws on click.
            7 -> (target as LocationListFragment).also { f ->
                f.showRenameDialog()
            }
        }
    }
}
