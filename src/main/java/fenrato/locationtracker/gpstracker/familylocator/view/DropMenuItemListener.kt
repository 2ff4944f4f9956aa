/*
 * When the drop menu reports a remove, passes the user at the fixed position to the view's
 * listener; a missing list or an out-of-range index passes null.
 */
package fenrato.locationtracker.gpstracker.familylocator.view

import fenrato.locationtracker.gpstracker.familylocator.dialog.LocatingUserListDropMenu

class DropMenuItemListener(private val view: LocatingUserListView, private val position: Int) :
    LocatingUserListDropMenu.RemoveListener {

    override fun onRemove() {
        view.listener?.onUserRemoved(view.users?.getOrNull(position))
    }
}
