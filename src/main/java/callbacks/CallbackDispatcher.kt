package callbacks

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.model.Preference
import fenrato.locationtracker.gpstracker.familylocator.fragment.LocationListFragment

/** Refresh listener that runs the action selected by [kind] on [target]; 14: the location list's pull-to-refresh. */
class CallbackDispatcher(val target: Any, val kind: Int) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        when (kind) {
            14 -> (target as LocationListFragment).viewModel.handleEvent(Preference.Reset)
        }
    }
}
