package fenrato.locationtracker.gpstracker.familylocator.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MapCollectorsLauncher(private val fragment: MapFragment) : (CoroutineScope) -> Unit {

    override fun invoke(receiver: CoroutineScope) {
        val fragment = this.fragment
        receiver.launch { MapFragmentCollectJob.collect(fragment) }
        receiver.launch { MapCollectLambda(fragment)() }
        receiver.launch { collectPgBtn(fragment) }
        receiver.launch { collectPgPop(fragment) }
        receiver.launch { fragment.MapStateCollector() }
        receiver.launch { fragment.MapTabCollector() }
    }
}
