/*
 * Runs when the be-located rate flow ends. It dismisses the view model's state, then hands control
 * to MainActivity's permission check if the located state can't be shown or permission is missing.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment

import app.model.Action
import fenrato.locationtracker.gpstracker.familylocator.activity.MainActivity
import fenrato.locationtracker.gpstracker.familylocator.utils.RateFrom

class BeLocatedRateAction(
    private val fragment: BeLocatedFragment,
) : () -> Unit {

    override fun invoke() {
        // Returns once the fragment is detached, because requireActivity() below would throw.
        if (!fragment.isAdded) return
        fragment.beLocatedViewModel.dispatch(Action.Dismiss)
        if (!BeLocatedFragment.canShowLocatedState(fragment) || !fragment.permissionChecker.hasPermission()) {
            val activity = fragment.requireActivity() as? MainActivity ?: return
            // Set before checkPermissions so that call sees ADD_BE_LOCATED as the origin.
            activity.rateFrom = RateFrom.ADD_BE_LOCATED
            activity.checkPermissions(isFirst = true)
        }
    }
}
