package fenrato.locationtracker.gpstracker.familylocator.fragment

import androidx.activity.m_2
import app.util.ViewUtils
import helper.setSavedStateValue

class LocationListNavigator(private val fragment: LocationListFragment) :
    (androidx.activity.i_2) -> Unit {

    override fun invoke(callback: androidx.activity.i_2) {
        val key = m_2.x("", "")
        val fragment = this.fragment
        fragment.setSavedStateValue(key, "LocationListFragment")
        ViewUtils.navController(fragment).navigateUp()
    }
}
