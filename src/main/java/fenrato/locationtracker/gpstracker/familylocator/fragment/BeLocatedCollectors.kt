package fenrato.locationtracker.gpstracker.familylocator.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BeLocatedCollectors(
    private val fragment: BeLocatedFragment
) : (CoroutineScope) -> Unit {
    override fun invoke(viewLifecycleOwner: CoroutineScope) {
        viewLifecycleOwner.launch { fenrato.locationtracker.gpstracker.familylocator.fragment.BeLocatedCollectsLambda(fragment)(this) }
        viewLifecycleOwner.launch { fenrato.locationtracker.gpstracker.familylocator.fragment.BeLocatedCollectSuspend(fragment).run() }
        viewLifecycleOwner.launch { fenrato.locationtracker.gpstracker.familylocator.fragment.BeLocatedStateCollectSuspend(fragment).run() }
        viewLifecycleOwner.launch { fenrato.locationtracker.gpstracker.familylocator.fragment.BeLocatedCollectJob.collect(fragment) }
        viewLifecycleOwner.launch { fenrato.locationtracker.gpstracker.familylocator.fragment.BeLocatedFlowCollector.collect(fragment) }
        viewLifecycleOwner.launch { fenrato.locationtracker.gpstracker.familylocator.fragment.BeLocatedStateCollector.collect(fragment) }
    }
}
