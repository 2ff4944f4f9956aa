/*
 * Adds a channel for one-off effects and a state holder to BaseVm, and mirrors the current state
 * into the saved state handle under TAG.
 */
package fenrato.locationtracker.gpstracker.familylocator.mvi.vm

import C9.b_2
import F0.I_2
import T9.L_2
import T9.Q_2
import T9.T_2
import T9.X_2
import androidx.lifecycle.H_2
import log.LogUtil
import state.ViewState
import utils.AppUtils

val TAG = AppUtils.decodeString("", "")

abstract class MVIBaseVm<STATE, EFFECT, EVENT>(private val savedStateHandle: H_2) : BaseVm() {

    private val effectChannel: Q_2<EFFECT> = T_2.b(0)
    val effectFlow = effectChannel

    fun emitEffect(effect: EFFECT) {
        // The send runs inside the block passed to b_2.g, and every effect is logged first.
        b_2.g(I_2.l(this)) {
            LogUtil.d("--------map send" + effect)
            effectChannel.b(effect)
        }
    }

    lateinit var mutableState: L_2<STATE>
    lateinit var stateFlow: X_2<STATE>

    // Stores the new state, copies it into savedStateHandle under TAG, and returns it.
    // mutableState must be assigned before this is called, or the lateinit access throws.
    fun emitState(newState: ViewState): STATE {
        mutableState.value = newState as STATE
        savedStateHandle.b(TAG).i(mutableState.value)
        return mutableState.value
    }
}
