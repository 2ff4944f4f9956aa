/*
 * Sets promptShown, then shows and later hides showPgPop in FrameState.
 */
package app.coroutines

import kotlinx.coroutines.delay
import fenrato.locationtracker.gpstracker.familylocator.mvi.state.FrameState
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.MainVm

/**
 * Shows the popup for five seconds, then hides it again.
 */
class MainShowPgPop (private val vm: MainVm) {
    suspend operator fun invoke(){
        vm.promptShown = true
        vm.setState((vm.stateFlow.value as FrameState).copy(showPgPop = true))
        delay(5000L)
        // Re-reads state after the delay so changes made meanwhile are kept; cancellation during
        // the delay skips this hide.
        vm.setState((vm.stateFlow.value as FrameState).copy(showPgPop = false))
    }
}
