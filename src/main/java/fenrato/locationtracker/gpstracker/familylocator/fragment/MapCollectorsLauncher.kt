package fenrato.locationtracker.gpstracker.familylocator.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MapCollectorsLauncher(private val fragment: MapFragment) : (CoroutineScope) -> Unit {

    override fun invoke(receiver: CoroutineScope) {
        val fragment = this.fragment
        receiver.launch(block = MapFragmentCollectJob(fragment, null))
        receiver.launch(block = MapCollectLambda(fragment, null))
        receiver.launch(block = MapFragmentCollectsOneThree(fragment, null))
        receiver.launch(block = MapFragmentCollectsOneFour(fragment, null))
        receiver.launch(block = MapStateCollector(fragment, null))
        receiver.launch(block = MapTabCollector(fragment, null))
    }
}
