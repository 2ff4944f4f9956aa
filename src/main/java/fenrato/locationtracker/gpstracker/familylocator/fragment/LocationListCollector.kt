package fenrato.locationtracker.gpstracker.familylocator.fragment

import androidx.activity.m_2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChangedBy
import logging.DebugLog
import fenrato.locationtracker.gpstracker.familylocator.mvi.state.LocationListState

internal object LocationListCollector {
    suspend fun collect(fragment: LocationListFragment) {
        val stateFlow = fragment.viewModel.stateFlow
        val dataLoadEndFlow = stateFlow.distinctUntilChangedBy { s -> s.dataLoadEnd }
        val scrollEmitter = LocationListScrollEmitter(fragment)
        dataLoadEndFlow.collect(scrollEmitter)
    }

    private class LocationListScrollEmitter(
        private val fragment: LocationListFragment
    ) : FlowCollector<LocationListState> {
        override suspend fun emit(value: LocationListState) {
            val recyclerView = fragment.binding.recyclerView
            val scrollOffset = recyclerView.computeVerticalScrollOffset()
            val scrollRange = recyclerView.computeVerticalScrollRange()
            val extent = recyclerView.computeVerticalScrollExtent()
            val canScrollVertically = scrollRange - scrollOffset > extent

            DebugLog.tag(m_2.x("", ""))
                .log(m_2.x("", "") + canScrollVertically)

            var processed = false
            // When the list does not scroll, the footer gets the space below the last item
            if (!canScrollVertically) {
                val adapter = fragment.locationAdapter
                val itemCount = if (adapter != null) adapter.itemCount else 0
                DebugLog.tag(m_2.x("", ""))
                    .log(m_2.x("", "") + itemCount)

                if (itemCount > 0) {
                    val lastView = fragment.binding.recyclerView.layoutManager?.findViewByPosition(itemCount - 1)
                    DebugLog.tag(m_2.x("", ""))
                        .log(m_2.x("", "") + lastView)
                    DebugLog.tag(m_2.x("", ""))
                        .log(m_2.x("", "") + fragment.binding.recyclerView.bottom + m_2.x("", "") + lastView?.bottom)

                    val bottom = fragment.binding.recyclerView.bottom
                    val lastViewBottom = lastView?.bottom ?: 0
                    if (lastView != null && lastViewBottom > 0) {
                        fragment.footerAdapter?.setLoadMoreState(
                            bottom - lastViewBottom,
                            value.dataLoadEnd
                        )
                        DebugLog.tag(m_2.x("", ""))
                            .log(m_2.x("", "") + (bottom - lastViewBottom))
                        processed = true
                    }
                }
            }

            if (!processed) {
                fragment.footerAdapter?.setLoadMoreState(0, value.dataLoadEnd)
            }
        }
    }
}
