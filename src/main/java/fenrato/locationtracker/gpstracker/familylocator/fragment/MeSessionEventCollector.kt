/*
 * Listens to the me view model's events and, for each Ping signal, dispatches an empty result to
 * the main view model; other signals are dropped.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment

import app.model.Result2
import app.state.Signal
import kotlinx.coroutines.flow.FlowCollector

class MeSessionEventCollector(private val fragment: MeFragment) {

    // Collects the view model's signals; this never returns normally
    suspend fun collect() {
        val stateFlow = fragment.meViewModel.events
        val emitter = MeSessionEventEmitter<Signal> { signal ->
            if (signal is Signal.Ping) {
                fragment.mainViewModel.dispatch(Result2.Empty)
            }
            Unit
        }

        stateFlow.collect(emitter)
    }

    /**
     * Passes every value straight to the callback, adding no filtering or conversion of its own.
     */
    class MeSessionEventEmitter<T>(private val onValue: (T) -> Unit) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            onValue(value)
        }
    }
}
