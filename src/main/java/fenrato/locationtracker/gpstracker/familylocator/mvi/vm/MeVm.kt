package fenrato.locationtracker.gpstracker.familylocator.mvi.vm

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import app.coroutines.MviBaseVm
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import messages.MeMessage
import fenrato.locationtracker.gpstracker.familylocator.api.beans.UserInfo
import fenrato.locationtracker.gpstracker.familylocator.mvi.state.MeState
import app.dao.AppPreferences
import signals.MeSignal

class MeVm(savedStateHandle: SavedStateHandle): MviBaseVm<MeState, MeSignal, MeMessage>(savedStateHandle), LifecycleEventObserver {

    init {
        setStateFlow(MutableStateFlow(MeState(false)))
        setStateSource(stateFlow.asStateFlow())
    }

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
                    AppPreferences.avatar,
                    isSelf = 1
                )
            )
        )
    }

    companion object {
        @JvmStatic
        fun updateLoading(vm: MeVm, loading: Boolean) {
            vm.setState(vm.stateFlow.value.copy(loading = loading))
        }
    }
}
