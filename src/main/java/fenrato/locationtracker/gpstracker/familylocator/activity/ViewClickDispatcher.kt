package fenrato.locationtracker.gpstracker.familylocator.activity

import android.os.Bundle
import android.view.View
import android.view.View.OnClickListener
import app.avatar.navigateIfExists
import app.util.ViewUtils
import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideBeLocateInfoFragment
import fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideLocatePage3

// Shared click handler; kind selects which action runs on the target.
class ViewClickDispatcher(private val target: Any, private val kind: Int) : OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            12 -> {
                val fragment = target as GuideBeLocateInfoFragment
                val navController = ViewUtils.navController(fragment)
                val bundle = Bundle()
                // Navigates with an empty bundle, so the destination gets no arguments.
                navController.navigateIfExists(R.id.toPage1, bundle)
            }
            15 -> {
                val page = target as GuideLocatePage3
                val navController = ViewUtils.navController(page)
                val bundle = Bundle()
                navController.navigateIfExists(R.id.toPage4, bundle)
            }
        }
    }
}
