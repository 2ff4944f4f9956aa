/*
 * Flips a user's visibility. It reads the user's display flag from the current state and requests
 * the opposite value. When the flow succeeds, it clears loading and reloads.
 */
package app.coroutines

import androidx.activity.m_2
import app.api.catchErrors
import app.api.collectNext
import app.api.flowRequest
import app.model.Action
import fenrato.locationtracker.gpstracker.familylocator.mvi.state.BeLocatedState
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.BeLocatedVm

class SetVisibleAction(
    private val vm: BeLocatedVm,
    private val event: Action.Delete
) {
    suspend fun run() {
        vm.setLoading(true)
        val state = vm.stateFlow.value as BeLocatedState
        // A null list or a missing user counts as display 0, so the request asks for visible. For
        // example, display 1 gives isVisible true and sends false.
        val isVisible = (state.userList?.find {
            it.userid == event.user.userid
        }?.display ?: 0) == 1
        val flow = vm.flowRequest(
            m_2.x(
                "ImlFaSpsCUY-b3c=",
                "enT6Hlki"
            ), false
        ) {
            VisibleFlowCoroutine(event.user, !isVisible)(this, it)
        }.catchErrors {
            vm.setLoading(false)
        }

        flow.collectNext {
            vm.setLoading(false)
            vm.reload()
        }
    }
}
