/*
 * Sealed screen states extending BaseState, covering empty, loading, failure, success and offline,
 * plus a case carrying a loaded UserInfo.
 */
package app.state

import base.BaseState
import fenrato.locationtracker.gpstracker.familylocator.api.beans.UserInfo

sealed class UiState : BaseState() {
    object Empty : UiState()

    object Loading : UiState()

    data class Failure(val value: String) : UiState()

    object Success : UiState()

    object Cancelled : UiState()

    object Offline : UiState()

    /**
     * A Nothing? field can only ever hold null.
     */
    data class Unavailable(val value: Nothing?) : UiState()

    /**
     * Both fields have defaults, so ResourceMessage() uses the preset resource id with a count of
     * 1.
     */
    data class ResourceMessage(val resId: Int = 2131886505, val count: Int = 1) : UiState()

    data class UserLoaded(val user: UserInfo) : UiState()

    object Retry : UiState()
}
