/*
 * Supplies the list's previous-day label: the string resource when the view model state has
 * hasPreviousDay true, and null otherwise.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment

import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.mvi.state.LocationListState

class PreviousDayLabelLambda(
    private val fragment: LocationListFragment
) : Function0<String?> {
    override fun invoke(): String? {
        // Returns null while detached, because getString needs an attached context.
        if (!fragment.isAdded) return null
        return if ((fragment.viewModel.stateFlow.value as LocationListState).hasPreviousDay == true)
            fragment.getString(R.string.location_list_previous_day)
        else null
    }
}
