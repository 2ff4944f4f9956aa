package fenrato.locationtracker.gpstracker.familylocator.mvi.state

import mvi.MviState
import fenrato.locationtracker.gpstracker.familylocator.api.beans.UserInfo
import java.io.Serializable

/**
 * Using the code to share user location.
 */
data class BeLocatedState(
    var autoShowInviteCode: String = "",

    var isLoading: Boolean,

    var newUserInfo: UserInfo,

    var userList: List<UserInfo>?
) : MviState(), Serializable
