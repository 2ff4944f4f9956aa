package fenrato.locationtracker.gpstracker.familylocator.fragment

import androidx.activity.m_2
import app.util.ViewUtils
import app.avatar.setSavedStateValue

class LocationListNavigator(private val fragment: LocationListFragment) :
    (androidx.activity.OnBackPressedCallback) -> Unit {

    override fun invoke(callback: androidx.activity.OnBackPressedCallback) {
        val key = m_2.x("", "")
        val fragment = this.fragment
        fragment.setSavedStateValue(key, "LocationListFragment")
        ViewUtils.navController(fragment).navigateUp()
    }
}
