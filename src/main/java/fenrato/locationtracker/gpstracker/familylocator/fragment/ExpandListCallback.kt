/*
 * Handles taps on the location list. A header tap opens a tip dialog, and the item callbacks set
 * or clear one item's expend flag and then redraw only that row.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment

import app.dialog.LocationNotUpdateTipDialog
import locationlist.LocationListAdapter

class ExpandListCallback(
    private val fragment: LocationListFragment
) : LocationListAdapter.LocationActionListener {

    override fun onHeaderClick() {
        if (!fragment.isAdded) return
        val activity = fragment.requireActivity()
        LocationNotUpdateTipDialog(activity).show()

    }

    override fun onItemSelected(position: Int) {

        // Checks the position against the adapter's snapshot size. A null adapter counts as size
        // 0, so it rejects every position.
        if (position < 0 || position >= (fragment.locationAdapter?.snapshot()?.size ?: 0))
            return
        val item = fragment.locationAdapter?.peek(position)
        item?.let { locationItem ->
            if (!locationItem.expend) {
                locationItem.expend = true
                fragment.locationAdapter?.notifyItemChanged(position)
            }
        }
    }
    override fun onItemExpand(position: Int) {
        if (position < 0 || position >= (fragment.locationAdapter?.snapshot()?.size ?: 0))
            return

        val item = fragment.locationAdapter?.peek(position)
        item?.let { locationItem ->
            if (locationItem.expend) {
                // This mirrors onItemSelected: the row is rebound only when the flag actually goes
                // from set to clear.
                locationItem.expend = false
                fragment.locationAdapter?.notifyItemChanged(position)
            }
        }
    }
}
