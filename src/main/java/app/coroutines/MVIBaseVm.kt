/*
 * Holds a screen's state in a state flow, copies each new state into the saved state handle under
 * one key, and sends one-off effects through a shared flow from the view model scope. Subclasses
 * must assign stateFlow and stateSource before calling setState or stateFlow(), because both are
 * lateinit.
 */
package app.coroutines

import androidx.activity.m_2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import logging.DebugLog
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

abstract class MVIBaseVm<STATE, EFFECT, EVENT>(private val handle: SavedStateHandle) :
    BaseVm() {
    lateinit var stateFlow: MutableStateFlow<STATE>
    lateinit var stateSource: StateFlow<STATE>

    fun stateFlow(): StateFlow<STATE> = stateSource

    /**
     * With no replay and no buffer, emit waits for the current collectors, and an effect emitted
     * while nothing collects is dropped.
     */
    private val effects = MutableSharedFlow<EFFECT>()
    val events = effects

    fun emitEffect(effect: EFFECT) {
        viewModelScope.launch {
            DebugLog.log(
                m_2.x(
                    "dC1gLRQtWC1YYSogC2VXZA==",
                    "YUtaVQL6"
                ) + effect
            )
            effects.emit(effect)
        }
    }

    fun setState(state: STATE) {
        stateFlow.value = state
        // The copy in the handle lets getCachedState return the latest state after the view model
        // is recreated.
        handle.getLiveData<STATE>(TAG).value = stateFlow.value
        stateFlow.value
    }


    // Returns the state saved in the handle, or the given one if none is saved
    fun getCachedState(state: STATE): STATE {
        return handle.getLiveData<STATE>(TAG).value ?: state
    }

    companion object {
        private val TAG = m_2.x(
            "EWkWdDh0ZQ==",
            "9jdEYp2G"
        )
    }
}
