/*
 * Carries one nullable, read-only list of UserInfo entries as a serializable BaseState, so
 * changing it needs copy().
 */
package fenrato.locationtracker.gpstracker.familylocator.mvi.state

import base.BaseState
import java.io.Serializable
import fenrato.locationtracker.gpstracker.familylocator.api.beans.UserInfo

data class MapState constructor(
    val beLocatorList: List<UserInfo>?
) : BaseState(), Serializable
