package fenrato.locationtracker.gpstracker.familylocator.fragment

import kotlinx.coroutines.flow.FlowCollector
import app.state.Action

internal object BeLocatedStateCollector {
    suspend fun collect(fragment: BeLocatedFragment) {
        val eventFlow = fragment.mainViewModel.eventFlow
        val stateEmitter = BeLocatedStateEmitter(fragment)
        eventFlow.collect(stateEmitter)
    }

    private class BeLocatedStateEmitter(
        private val fragment: BeLocatedFragment
    ) : FlowCollector<Action> {
        override suspend fun emit(value: Action) {
            if (value is Action.Text) {
                fragment.beLocatedViewModel.dispatch(app.model.Action.Search(value.value))
            }
        }
    }
}
