/*
 * Handles kind 13 by casting the target to MapFragment and calling showShareDialog(false). Other
 * kinds do nothing.
 */
package dialog

import android.view.View

/** ClickDispatcher's map kind: 13, the share dialog. */
class ClickDispatcherMap(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            13 -> {
                val fragment = target as fenrato.locationtracker.gpstracker.familylocator.fragment.MapFragment
                val suppressAutoSwitch = fenrato.locationtracker.gpstracker.familylocator.fragment.MapFragment.suppressAutoSwitch
                // A click that lands after the fragment has left its activity is dropped here, so
                // no dialog is shown.
                if (fragment.isAdded) {
                    fragment.showShareDialog(false)
                }
            }
        }
    }
}
