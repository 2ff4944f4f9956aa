package fenrato.locationtracker.gpstracker.familylocator.fragment

import androidx.core.view.isVisible
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChangedBy
import fenrato.locationtracker.gpstracker.familylocator.mvi.state.LocationListState

class LocationListCollectLambda2(private val fragment: LocationListFragment) {
    object LocationListLoadingMapper : Lambda<Boolean>(1), (LocationListState) -> Boolean {
        override fun invoke(state: LocationListState) = state.isLoading
    }

    class LocationListLoadingCollector(private val fragment: LocationListFragment) :
        FlowCollector<LocationListState> {
        override suspend fun emit(value: LocationListState) {
            val binding = fragment.binding
            binding.loadingGroup.isVisible = value.isLoading
        }
    }

    suspend operator fun invoke() {
        fragment.viewModel.stateFlow.distinctUntilChangedBy(LocationListLoadingMapper)
            .collect(LocationListLoadingCollector(fragment))
    }
}
