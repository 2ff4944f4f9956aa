/*
 * Handles kind 10 by casting the target to BeLocatedFragment and calling its navigateToInviteCode
 * with an empty string and false. Any other kind does nothing.
 */
package dialog

import android.view.View

/** ClickDispatcher's be-located kind: 10, the invite-code dialog. */
class ClickDispatcherBeLocated(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            10 -> {
                val fragment = target as fenrato.locationtracker.gpstracker.familylocator.fragment.BeLocatedFragment
                val autoPasteShowing = fenrato.locationtracker.gpstracker.familylocator.fragment.BeLocatedFragment.isAutoPasteShowing
                fragment.navigateToInviteCode("", false)
            }
        }
    }
}
