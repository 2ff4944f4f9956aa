package fenrato.locationtracker.gpstracker.familylocator.fragment

import androidx.activity.m_2
import androidx.core.view.isVisible
import androidx.paging.Pager
import androidx.paging.cachedIn
import app.util.ViewUtils
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import locationlist.PagingSourceFactory
import locationlist.getLinkedSetLazy
import app.coroutines.LocationListLoadEnd
import locationvm.UndeliveredElementHandler
import logging.DebugLog
import app.dao.AppPreferences
import androidx.lifecycle.lifecycleScope

class NextPagingDataCollector(
    private val fragment: LocationListFragment,
    private val refresh: Boolean,
) {

    suspend fun collect() {
        DebugLog.tag(m_2.x("", ""))
            .debug(m_2.x("", "") + Thread.currentThread().name)
        val viewModel = fragment.viewModel
        val onLoadEnd = LocationListLoadEnd(viewModel)
        val dateList = viewModel.stateFlow.value.dateList
        val date = dateList.getOrNull(viewModel.stateFlow.value.dateIndex).orEmpty()
        DebugLog.tag(m_2.x("", ""))
            .info(m_2.x("", "") + date)
        viewModel.channel = Channel(onUndeliveredElement = UndeliveredElementHandler.INSTANCE)
        val allDates = viewModel.stateFlow.value.dateList
        val mainId = AppPreferences.instance.nameKey
        val userId = viewModel.userInfo.userid
        val dates = allDates.subList(viewModel.stateFlow.value.dateIndex.coerceAtLeast(0), allDates.size)
        val channel = viewModel.channel
        val repository = viewModel.cache
        DebugLog.tag(m_2.x("", ""))
            .info(
                m_2.x("", "") + dates +
                    m_2.x("", "") + refresh
            )
        if (refresh) {
            getLinkedSetLazy().clear()
        }
        val pagingData = Pager(
            config = androidx.paging.PagingConfig(20, initialLoadSize = 20),
            pagingSourceFactory = PagingSourceFactory(
                repository, mainId, userId, dates, date, refresh, onLoadEnd, channel
            )
        ).flow.cachedIn(ViewUtils.scope(viewModel))
        pagingData.collectLatest { data ->
            DebugLog.tag(m_2.x("", ""))
                .debug(m_2.x("", ""))
            val adapter = fragment.locationAdapter
            if (adapter != null) {
                adapter.highlightFirst = fragment.viewModel.stateFlow.value.dateIndex == 0 &&
                    fragment.viewModel.stateFlow.value.isPullRefresh
                try {
                    adapter.firstItem = adapter.getItem(0)
                    adapter.notifyItemRangeChanged(0, 1)
                } catch (e: Exception) {
                }
            }
            // Clear the first-item highlight after a short delay
            fragment.lifecycleScope.launch {
                delay(3000L)
                val currentAdapter = fragment.locationAdapter
                if (currentAdapter != null) {
                    currentAdapter.highlightFirst = false
                    try {
                        currentAdapter.firstItem = currentAdapter.getItem(0)
                        currentAdapter.notifyItemRangeChanged(0, 1)
                    } catch (e: Exception) {
                    }
                }
            }
            coroutineScope {
                launch {
                    fragment.locationAdapter?.loadStateFlow?.collect {
                        fragment.binding.adLocation.isVisible =
                            fragment.locationAdapter?.itemCount == 0
                    }
                }
                fragment.locationAdapter?.submitData(data)
            }
        }
    }
}
