package fenrato.locationtracker.gpstracker.familylocator.fragment

import android.view.View
import app.model.Result2
import fenrato.locationtracker.gpstracker.familylocator.activity.MainActivity
import fenrato.locationtracker.gpstracker.familylocator.utils.RateFrom

class ShowGroupLambda(private val fragment: BeLocatedFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding.tipGroup.visibility = View.VISIBLE
        BeLocatedFragment.isAutoPasteShowing = false
        
        if (fragment.isAdded) {
            fragment.mainViewModel.handleResult(Result2.Retry)
            val activity = fragment.requireActivity()
            if (activity is MainActivity) {
                activity.rateFrom = RateFrom.ADD_BE_LOCATED
                activity.isFirstCheckHasResumed = true
                activity.checkPermissions(false)
            }
        }
    }
}
