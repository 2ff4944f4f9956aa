package fenrato.locationtracker.gpstracker.familylocator.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LocationListCollectors(
    private val fragment: LocationListFragment
) : (CoroutineScope) -> Unit {
    override fun invoke(viewLifecycleOwner: CoroutineScope) {
        viewLifecycleOwner.launch { fenrato.locationtracker.gpstracker.familylocator.fragment.LocationListCollectLambda() }
        viewLifecycleOwner.launch { fenrato.locationtracker.gpstracker.familylocator.fragment.LocationListUserCollectJob() }
        viewLifecycleOwner.launch { fenrato.locationtracker.gpstracker.familylocator.fragment.LocationListCollectLambda2() }
        viewLifecycleOwner.launch { fenrato.locationtracker.gpstracker.familylocator.fragment.LocationListCollector() }
        viewLifecycleOwner.launch { fragment.LocationStateCollector(this) }
    }
}
