package fenrato.locationtracker.gpstracker.familylocator.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BeLocatedCollectors(
    private val fragment: BeLocatedFragment
) : (CoroutineScope) -> Unit {
    override fun invoke(viewLifecycleOwner: CoroutineScope) {
        viewLifecycleOwner.launch { fenrato.locationtracker.gpstracker.familylocator.fragment.BeLocatedCollectsLambda() }
        viewLifecycleOwner.launch { fenrato.locationtracker.gpstracker.familylocator.fragment.BeLocatedCollectSuspend() }
        viewLifecycleOwner.launch { fenrato.locationtracker.gpstracker.familylocator.fragment.BeLocatedStateCollectSuspend() }
        viewLifecycleOwner.launch { fenrato.locationtracker.gpstracker.familylocator.fragment.BeLocatedCollectJob() }
        viewLifecycleOwner.launch { fenrato.locationtracker.gpstracker.familylocator.fragment.BeLocatedFlowCollector() }
        viewLifecycleOwner.launch { fenrato.locationtracker.gpstracker.familylocator.fragment.BeLocatedStateCollector() }
    }
}
