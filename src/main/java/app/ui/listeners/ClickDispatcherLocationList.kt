/*
 * Opens the location list's drop menu for kind 11, anchored to the fragment's anchor view, and
 * only while the fragment is added.
 */
package app.ui.listeners

import android.view.View
import fenrato.locationtracker.gpstracker.familylocator.dialog.BasePopMenu
import fenrato.locationtracker.gpstracker.familylocator.dialog.LocationListDropMenu
import fenrato.locationtracker.gpstracker.familylocator.fragment.LocationListDropMenuListener
import fenrato.locationtracker.gpstracker.familylocator.fragment.LocationListFragment

/** ClickDispatcher's location-list kind: 11, the drop menu. */
class ClickDispatcherLocationList(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            11 -> {
                val f = target as LocationListFragment
                // requireActivity throws when the fragment is not attached, so this check keeps a
                // late click from crashing.
                if (f.isAdded) {
                    // The second argument is true only when the adapter has at least one row; a
                    // null adapter counts as zero rows, so it gives false.
                    val menu: BasePopMenu = LocationListDropMenu(
                        f.requireActivity(),
                        (f.locationAdapter?.itemCount ?: 0) > 0,
                        LocationListDropMenuListener(f),
                    )
                    menu.showAt(f.binding.anchor)
                }
            }
        }
    }
}
