/*
 * Holds the Me screen's state in a state flow that starts as MeState(false). Whenever an observed
 * lifecycle reaches ON_START, it refills the user info from AppPreferences. Profile updates run in
 * viewModelScope through updateProfile. Loading changes go through a static helper, so callers
 * holding only the instance can toggle them.
 */
package fenrato.locationtracker.gpstracker.familylocator.mvi.vm

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.coroutines.MVIBaseVm
import app.coroutines.updateProfile
import app.state.Signal
import event.MeEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import fenrato.locationtracker.gpstracker.familylocator.api.beans.UserInfo
import fenrato.locationtracker.gpstracker.familylocator.mvi.state.MeState
import app.dao.AppPreferences

class MeVm(savedStateHandle: SavedStateHandle): MVIBaseVm<MeState, Signal, MeEvent>(savedStateHandle), LifecycleEventObserver {

    init {
        // stateSource is assigned after stateFlow because it is a read-only view of this flow,
        // which setState callers read through value.
        stateFlow = MutableStateFlow(MeState(false))
        stateSource = stateFlow.asStateFlow()
    }

    /**
     * This runs only after the view model is added as an observer to a lifecycle. Each ON_START
     * reloads, so returning to the screen picks up changed preferences.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(event) {
            Lifecycle.Event.ON_START -> loadUserInfo()
            else -> {}
        }
    }

    fun loadUserInfo() {
        // Builds the current user's info from the stored preferences
        setState(
            stateFlow.value.copy(
                userInfo = UserInfo(
                    AppPreferences.userId,
                    AppPreferences.userName,
                    AppPreferences.avatar
                )
            )
        )
    }

    /**
     * The update runs in viewModelScope, so it is cancelled when the view model is cleared.
     */
    fun dispatch(event: MeEvent) {
        when (event) {
            is MeEvent.UpdateProfile -> viewModelScope.launch { updateProfile(event) }
        }
    }

    fun updateLoading(loading: Boolean) = updateLoading(this, loading)

    companion object {
        @JvmStatic
        fun updateLoading(vm: MeVm, loading: Boolean) {
            // Copies the current state, so only isLoading changes and userInfo is kept.
            vm.setState(vm.stateFlow.value.copy(isLoading = loading))
        }
    }
}
