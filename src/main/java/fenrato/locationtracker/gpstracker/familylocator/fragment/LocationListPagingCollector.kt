/*
 * Drives the location list screen's views from the paging adapter's load states. collectLoadStates
 * suspends while it collects the adapter's loadStateFlow into a private collector, and returns at
 * once if the fragment has no adapter. Each emission switches the empty, loading, list and
 * progress views according to the source refresh state. The fragment's pagingFlow field carries
 * the previous combined refresh state from one emission to the next, so the Loading branch depends
 * on what came before.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment

import android.view.View
import androidx.activity.m_2
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch
import locationlist.LocationStateAdapter
import logging.DebugLog

class LocationListPagingCollector(
    private val fragment: LocationListFragment,
    private val stateAdapter: LocationStateAdapter,
) {

    suspend fun collectLoadStates(scope: CoroutineScope) {
        val adapter = fragment.locationAdapter ?: return
        // An emission whose refresh state equals the previous one is dropped, so changes to append
        // or prepend alone never reach the collector.
        adapter.loadStateFlow.distinctUntilChangedBy { it.refresh }.collect(
            LocationListLoadStateCollector(fragment, stateAdapter, scope)
        )
    }

    private class LocationListLoadStateCollector(
        private val fragment: LocationListFragment,
        private val stateAdapter: LocationStateAdapter,
        private val scope: CoroutineScope,
    ) : FlowCollector<CombinedLoadStates> {
        override suspend fun emit(value: CombinedLoadStates) {
            val adapter = fragment.locationAdapter ?: return
            when (val refresh = value.source.refresh) {
                is LoadState.NotLoading -> {
                    fragment.binding.swipeRefresh.isRefreshing = false
                    // A finished refresh with zero items shows the empty group; otherwise the list
                    // jumps back to the top.
                    if (adapter.itemCount == 0) {
                        fragment.binding.emptyGroup.visibility = View.VISIBLE
                    } else {
                        if (!fragment.enabled) {
                            stateAdapter.loadState = LoadState.NotLoading(false)
                        }
                        fragment.binding.recyclerView.scrollToPosition(0)
                    }
                }
                is LoadState.Loading -> {
                    fragment.binding.emptyGroup.visibility = View.GONE
                    // Runs only when the previous refresh had finished: the loading view is hidden
                    // and the list is shown.
                    if (fragment.pagingFlow is LoadState.NotLoading) {
                        fragment.binding.loadingView.visibility = View.GONE
                        fragment.binding.recyclerView.visibility = View.VISIBLE
                        DebugLog.log(
                            m_2.x("ey1sLQBhF0YRciZ0FW8sZBxlAnIVc149", "3ILGzwQl") + fragment.enabled
                                    + m_2.x("dC0t", "SdxhLYWD")
                        )
                        // enabled is cleared before the delayed log is launched, so a later
                        // Loading emission skips this block, and the logged value is false.
                        if (fragment.enabled) {
                            fragment.enabled = false
                            scope.launch {
                                delay(300)
                                fragment.prefs.logToFile(
                                    m_2.x(
                                        "BG83YRlpLG4eaSR0dXJYZwdlB3RdUiJmAGU1aBRhMXQtcnRvHWUtLDxlMmRhZUh1D3MdThR0MG8Aaz0=",
                                        "wBHTmCfs"
                                    ) + fragment.enabled
                                )
                            }
                        }
                        fragment.binding.recyclerView.scrollToPosition(0)
                    } else if (fragment.pagingFlow is LoadState.Error) {
                        fragment.binding.loadingView.visibility = View.GONE
                        fragment.binding.recyclerView.visibility = View.VISIBLE
                    }
                }
                is LoadState.Error -> {
                    fragment.binding.emptyGroup.visibility = View.GONE
                    fragment.binding.recyclerView.visibility = View.GONE
                    fragment.binding.loadingView.visibility = View.VISIBLE
                }
            }

            // The progress view shows only while the combined refresh is loading and the adapter
            // holds no items. For example, loading with 0 items shows it, and loading with 5 items
            // hides it.
            val fullLoading = value.refresh is LoadState.Loading
            fragment.binding.progressView.visibility = if (fullLoading && adapter.itemCount == 0) View.VISIBLE else View.GONE
            // Saved so the next emission's Loading branch can check the previous state.
            fragment.pagingFlow = value.refresh
        }
    }
}
