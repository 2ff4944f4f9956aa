/*
 * Pairs a loading flag, false by default, with an optional UserInfo that stays null until
 * assigned.
 */
package fenrato.locationtracker.gpstracker.familylocator.mvi.state

import base.BaseState
import java.io.Serializable
import fenrato.locationtracker.gpstracker.familylocator.api.beans.UserInfo

data class MeState constructor(
    var isLoading: Boolean = false,
    var userInfo: UserInfo? = null
) : BaseState(), Serializable
