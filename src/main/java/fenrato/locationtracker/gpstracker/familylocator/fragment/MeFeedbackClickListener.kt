package fenrato.locationtracker.gpstracker.familylocator.fragment

import android.view.View
import app.avatar.navigateIfExists
import androidx.navigation.fragment.findNavController
import fenrato.locationtracker.gpstracker.familylocator.R

/** Type 0: the feedback row goes to FeedbackFragment; type 1: the permission row shows the permission guide. */
class MeFeedbackClickListener(
    private val fragment: MeFragment,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (!fragment.isAdded) return
        when (type) {
            0 -> fragment.findNavController().navigateIfExists(R.id.mainToFeedback, null)
            else -> showPermissionGuide(fragment)
        }
    }
}
