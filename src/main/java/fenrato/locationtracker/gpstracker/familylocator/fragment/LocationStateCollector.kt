package fenrato.locationtracker.gpstracker.familylocator.fragment

import android.view.View
import androidx.activity.m_2
import app.dialog.LocationUpdateFailDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.model.Preference
import app.state.Event
import tracking.EventTracker
import util.setSavedStateValue

suspend fun LocationListFragment.LocationStateCollector(scope: CoroutineScope) {
    viewModel.events.collectLatest { each: Event ->
        when (val event = each) {
            is Event.Pause -> {
                footerAdapter?.setLoadMoreState(0, false)
                lastRefreshTime = 0L
                // Reload runs in the outer collecting scope
                scope.launch { loadLocations(isRefresh = false) }
            }
            is Event.Start -> {
                setSavedStateValue(m_2.x("", ""), "LocationListFragment")
                setSavedStateValue(m_2.x("", ""), "LocationListFragment")
                a7.e_2.j(this).n()
            }
            is Event.Stop -> {
                setSavedStateValue(m_2.x("", ""), "LocationListFragment")
            }
            is Event.Dismiss -> {
                bytes.errorView.visibility = View.GONE
                bytes.loadingView.visibility = View.VISIBLE
                bytes.swipeRefresh.isRefreshing = false
                bytes.footerView.visibility = View.INVISIBLE
                bytes.groupView.visibility = View.GONE
            }
            is Event.Resume -> {
                bytes.loadingView.visibility = View.GONE
                bytes.errorView.visibility = View.VISIBLE
                bytes.swipeRefresh.isRefreshing = false
                bytes.footerView.visibility = View.GONE
                bytes.groupView.visibility = View.GONE
            }
            is Event.Flag -> {
                loadingDialog?.dialog?.dismiss()
                val enabled = event.enabled
                bytes.progressView.visibility = View.GONE
                bytes.retryButton.isEnabled = true
                if (!enabled) {
                    LocationUpdateFailDialog(requireContext()).showDialog()
                } else {
                    val tracker = eventTracker
                    tracker.logInfo(m_2.x("", ""))
                    if (EventTracker.enabled) tracker.logInfo(m_2.x("", ""))
                }
                if (event.enabled) viewModel.onAction(Preference.Reset)
            }
            else -> {}
        }
    }
}
