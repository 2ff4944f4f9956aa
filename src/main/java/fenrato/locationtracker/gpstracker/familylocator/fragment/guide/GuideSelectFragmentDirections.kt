package fenrato.locationtracker.gpstracker.familylocator.fragment.guide

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import fenrato.locationtracker.gpstracker.familylocator.R

/** The role screen's way to the "locate someone" pages. */
object GuideSelectFragmentDirections {
    fun toLive(): NavDirections = ActionOnlyNavDirections(R.id.toLive)
}
