package fenrato.locationtracker.gpstracker.familylocator.fragment

import android.view.View
import androidx.activity.m_2
import app.dialog.LocationUpdateFailDialog
import app.dialog.LocationUpdateFailDialog.Companion.showDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.model.Preference
import app.util.ViewUtils
import app.state.Event
import app.location.AppLogger as EventTracker
import app.avatar.setSavedStateValue

suspend fun LocationListFragment.LocationStateCollector(scope: CoroutineScope) {
    viewModel.events.collectLatest { each: Event ->
        when (val event = each) {
            is Event.Pause -> {
                footerAdapter?.setLoadMoreState(0, false)
                lastRefreshTime = 0L
                // Reload runs in the outer collecting scope
                scope.launch { NextPagingDataCollector(this@LocationStateCollector, false).collect() }
            }
            is Event.Start -> {
                setSavedStateValue(m_2.x("", ""), "LocationListFragment")
                setSavedStateValue(m_2.x("", ""), "LocationListFragment")
                ViewUtils.findNavController(this).navigateUp()
            }
            is Event.Stop -> {
                setSavedStateValue(m_2.x("", ""), "LocationListFragment")
            }
            is Event.Dismiss -> {
                binding.errorView.visibility = View.GONE
                binding.loadingView.visibility = View.VISIBLE
                binding.swipeRefresh.isRefreshing = false
                binding.footerView.visibility = View.INVISIBLE
                binding.groupView.visibility = View.GONE
            }
            is Event.Resume -> {
                binding.loadingView.visibility = View.GONE
                binding.errorView.visibility = View.VISIBLE
                binding.swipeRefresh.isRefreshing = false
                binding.footerView.visibility = View.GONE
                binding.groupView.visibility = View.GONE
            }
            is Event.Flag -> {
                loadingDialog?.dialog?.dismiss()
                val enabled = event.enabled
                binding.progressView.visibility = View.GONE
                binding.retryButton.isEnabled = true
                if (!enabled) {
                    LocationUpdateFailDialog(requireContext()).showDialog()
                } else {
                    val tracker = eventTracker
                    tracker.logInfo(m_2.x("", ""))
                    if (EventTracker.enabled) tracker.logInfo(m_2.x("", ""))
                }
                if (event.enabled) viewModel.handleEvent(Preference.Reset)
            }
            else -> {}
        }
    }
}
