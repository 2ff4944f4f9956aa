package fenrato.locationtracker.gpstracker.familylocator.fragment

import kotlinx.coroutines.flow.FlowCollector
import app.model.Action

internal object BeLocatedFlowCollector {
    suspend fun collect(fragment: BeLocatedFragment) {
        val tagFlow = fragment.mainViewModel.tagFlow
        val tagEmitter = BeLocatedTagEmitter(fragment)
        tagFlow.collect(tagEmitter)
    }

    private class BeLocatedTagEmitter(
        private val fragment: BeLocatedFragment
    ) : FlowCollector<String> {
        override suspend fun emit(value: String) {
            // Only tags addressed to this fragment trigger the action
            if (value == "BeLocatedFragment") {
                fragment.beLocatedViewModel.dispatch(Action.Save)
            }
        }
    }
}
