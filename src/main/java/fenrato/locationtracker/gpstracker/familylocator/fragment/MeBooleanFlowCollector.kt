/*
 * Collects the main view model's state flow through MeBooleanMapCollector and refreshes the
 * fragment's views on every value that reaches the emitter, ignoring the value itself.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment

import kotlinx.coroutines.flow.FlowCollector

class MeBooleanFlowCollector(private val fragment: MeFragment) {

    // Collect signals from mainViewModel flow and mapping booleans
    suspend fun collect() {
        val stateFlow = fragment.mainViewModel.stateFlow()
        val emitter = MeBooleanFlowEmitter<Boolean> { value ->
            MeFragment.refreshViews(fragment)
        }
        stateFlow.collect(MeBooleanMapCollector(emitter))
    }

    class MeBooleanFlowEmitter<T>(private val onValue: (Boolean) -> Unit) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // The cast throws ClassCastException if a non-Boolean arrives.
            val signal = value as Boolean
            onValue(signal)
        }
    }
}
