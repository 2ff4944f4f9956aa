/*
 * For kind 5, stores a value tagged "LocationListFragment" in the fragment's saved state and then
 * navigates up. Other kinds do nothing.
 */
package fenrato.locationtracker.gpstracker.familylocator.activity

import android.view.View
import androidx.activity.m_2
import app.avatar.setSavedStateValue
import app.util.ViewUtils
import fenrato.locationtracker.gpstracker.familylocator.fragment.LocationListFragment

/** ActionClickListener's location-list kind: 5, back. */
class ActionClickListenerLocationList(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            5 -> {
                // A target other than LocationListFragment throws ClassCastException.
                val fragment = target as LocationListFragment
                fragment.setSavedStateValue(m_2.x("", ""), "LocationListFragment")
                ViewUtils.findNavController(fragment).navigateUp()
            }
        }
    }
}
