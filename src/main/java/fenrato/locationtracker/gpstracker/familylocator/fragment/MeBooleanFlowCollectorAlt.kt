/*
 * Works like MeBooleanFlowCollector but through MeBooleanMapCollectorAlt, so each value reaching
 * the emitter triggers a full refresh of the fragment's views.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment

import kotlinx.coroutines.flow.FlowCollector

class MeBooleanFlowCollectorAlt(private val fragment: MeFragment) {

    // Collect signals from mainViewModel flow and mapping booleans
    suspend fun collect() {
        val stateFlow = fragment.mainViewModel.stateFlow()
        val emitter = MeBooleanFlowEmitterAlt<Boolean> { signal ->
            MeFragment.refreshViews(fragment)
        }

        stateFlow.collect(MeBooleanMapCollectorAlt(emitter))
    }

    class MeBooleanFlowEmitterAlt<T>(private val onValue: (Boolean) -> Unit) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // A non-Boolean value makes this cast throw and ends the collection with that
            // exception.
            val signal = value as Boolean
            onValue(signal)
        }
    }
}
