package fenrato.locationtracker.gpstracker.familylocator.fragment

import android.view.View
import android.widget.TextView
import app.dialog.WaitingUpdateDialog
import app.model.Preference

class UpdateLocationClickHandler(private val fragment: LocationListFragment) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        fragment.binding.retryButton.isEnabled = false
        fragment.binding.progressView.visibility = View.VISIBLE
        fragment.loadingDialog = WaitingUpdateDialog(fragment.requireActivity(), false).also { it.showDialog() }
        fragment.viewModel.handleEvent(Preference.Sound)
    }
}
