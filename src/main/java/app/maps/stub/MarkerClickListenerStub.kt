/*
 * Handles taps on map markers. It reads the marker's tag as a user id, finds that user in the map
 * view model's current beLocatorList and navigates to the location list screen for them. When the
 * feature flag is off, a privacy prompt follows the navigation.
 */
package app.maps.stub

import app.util.ViewUtils
import app.avatar.navigateWithArgs
import app.dao.FeatureFlags
import ads2.PrivacyManager
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import fenrato.locationtracker.gpstracker.familylocator.fragment.MapFragment
import fenrato.locationtracker.gpstracker.familylocator.fragment.ToLocationListAction

class MarkerClickListenerStub(private val target: MapFragment) : GoogleMap.OnMarkerClickListener {

    override fun onMarkerClick(marker: Marker): Boolean {
        // The marker's tag is the user id that MapFragment.drawMarker set.
        val userId: String? = marker.tag?.toString()
        // A null or empty tag, or no matching user, skips navigation, but the tap is still
        // consumed below.
        if (userId != null && userId.isNotEmpty()) {
            target.mapVm.state.value.beLocatorList?.find {
                it.userid == userId
            }?.let { user ->
                val navController = ViewUtils.findNavController(target)
                val action = ToLocationListAction(user)
                navController.navigateWithArgs(action)
                if (!FeatureFlags.instance.isFeatureEnabled()) {
                    val activity = target.requireActivity()
                    PrivacyManager.showPrompt(activity)
                }
            }
        }
        // Returning true tells GoogleMap the click is handled, so its default marker behaviour
        // does not run.
        return true
    }
}
