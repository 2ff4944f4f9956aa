/*
 * Collects the location-list view model's state, passing on a state only when its user differs
 * from the previous one, and fills the fragment's header with that user. A null user leaves the
 * views unchanged. Otherwise the name text gets the username, or an empty string when the username
 * is null. The user view receives the user with 1, and the user, name and group views are shown.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.FlowCollector
import fenrato.locationtracker.gpstracker.familylocator.api.beans.UserInfo
import fenrato.locationtracker.gpstracker.familylocator.mvi.state.LocationListState

object LocationListUserCollectJob {

    suspend fun collect(fragment: LocationListFragment) {
        fragment.viewModel.stateFlow()
            .distinctUntilChangedBy(LocationListUserMapper)
            .collect(LocationListUserEmitter(fragment))
    }

    /**
     * Key selector for distinctUntilChangedBy; users are compared with ==.
     */
    internal object LocationListUserMapper : (LocationListState) -> UserInfo? {
        override operator fun invoke(state: LocationListState): UserInfo? = state.user
    }

    internal class LocationListUserEmitter(private val fragment: LocationListFragment) : FlowCollector<LocationListState> {
        override suspend fun emit(state: LocationListState) {
            // States with no user are ignored, so the header keeps its last shown user.
            state.user?.let { u ->
                var username = ""
                val name = u.username
                username = if (name != null) {
                    name
                } else {
                    username
                }

                with(fragment.binding) {
                    nameText.setText(username)
                    userView.setUserInfo(state.user, 1)
                    userView.isVisible = true
                    nameText.isVisible = true
                    groupLayer.isVisible = true
                }
            }
        }
    }
}
