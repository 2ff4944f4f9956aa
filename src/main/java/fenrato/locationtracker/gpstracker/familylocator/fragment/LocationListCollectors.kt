package fenrato.locationtracker.gpstracker.familylocator.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LocationListCollectors(
    private val fragment: LocationListFragment
) : (CoroutineScope) -> Unit {
    override fun invoke(viewLifecycleOwner: CoroutineScope) {
        viewLifecycleOwner.launch { fenrato.locationtracker.gpstracker.familylocator.fragment.LocationListCollectLambda(fragment)(this) }
        viewLifecycleOwner.launch { fenrato.locationtracker.gpstracker.familylocator.fragment.LocationListUserCollectJob.collect(fragment) }
        viewLifecycleOwner.launch { fenrato.locationtracker.gpstracker.familylocator.fragment.LocationListCollectLambda2(fragment)() }
        viewLifecycleOwner.launch { fenrato.locationtracker.gpstracker.familylocator.fragment.LocationListCollector.collect(fragment) }
        viewLifecycleOwner.launch { fragment.LocationStateCollector(this) }
    }
}
