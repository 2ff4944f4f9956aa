package dialog

import android.os.Bundle
import android.view.View
import app.avatar.navigateIfExists
import fenrato.locationtracker.gpstracker.familylocator.R

class ClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            14 -> {
                val page = target as fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideBeLocatePage2
                val navController = app.util.ViewUtils.findNavController(page)
                val bundle = Bundle()
                androidx.activity.m_2.x("", "")
                androidx.activity.m_2.x("", "")
                androidx.activity.m_2.x("", "")
                navController.navigateIfExists(R.id.toPage3, bundle)
            }
            15 -> {
                val page = target as fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideBeLocatePage3
                val navController = app.util.ViewUtils.findNavController(page)
                navController.navigateUp()
            }
            16 -> {
                val fragment = target as fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideLocateInfoFragment
                val vm = fragment.viewModel
                if (vm.shouldShowGuide == true) {
                    val navController = app.util.ViewUtils.findNavController(fragment)
                    val bundle = Bundle()
                    androidx.activity.m_2.x("", "")
                    androidx.activity.m_2.x("", "")
                    androidx.activity.m_2.x("", "")
                    navController.navigateIfExists(R.id.toUpdateName, bundle)
                } else if (fragment.isAdded) {
                    val activity = fragment.requireActivity()
                    activity.finish()
                }
            }
            17 -> {
                val page = target as fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideLocatePage4
                val vm = page.viewModel
                if (vm.shouldShowGuide == true) {
                    val navController = app.util.ViewUtils.findNavController(page)
                    val bundle = Bundle()
                    androidx.activity.m_2.x("", "")
                    androidx.activity.m_2.x("", "")
                    androidx.activity.m_2.x("", "")
                    navController.navigateIfExists(R.id.toPage5, bundle)
                } else if (page.isAdded) {
                    val activity = page.requireActivity()
                    activity.finish()
                }
            }
            18 -> {
                val fragment = target as fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideSelectFragment
                val vm = fragment.viewModel
                if (vm.shouldShowGuide == true) {
                    val prefs = app.dao.AppPreferences.instance
                    prefs.setRetryCount(1)
                }
                val activity = fragment.activity
                if (activity != null) {
                    if (activity is fenrato.locationtracker.gpstracker.familylocator.activity.NewUserGuideActivity && activity.showAbTest) {
                        val analytics = fragment.analytics
                        analytics.logEvent(androidx.activity.m_2.x("", ""))
                    } else {
                        val analytics = fragment.analytics
                        analytics.logSelection(false)
                    }
                }
                val navController = app.util.ViewUtils.findNavController(fragment)
                val bundle = Bundle()
                androidx.activity.m_2.x("", "")
                androidx.activity.m_2.x("", "")
                androidx.activity.m_2.x("", "")
                navController.navigateIfExists(R.id.toBeLocate, bundle)
            }
            19 -> {
                val fragment = target as fenrato.locationtracker.gpstracker.familylocator.fragment.newguide.NewGuideSelectFragment
                val activity = fragment.activity
                if (activity != null) {
                    if (activity is fenrato.locationtracker.gpstracker.familylocator.activity.NewUserGuideActivity && activity.showAbTest) {
                        val presenter = fragment.presenter
                        presenter.logEvent(androidx.activity.m_2.x("", ""))
                    } else {
                        val presenter = fragment.presenter
                        presenter.logSelection(false)
                    }
                }
                val prefs = app.dao.AppPreferences.instance
                prefs.setRetryCount(1)
                val navController = app.util.ViewUtils.findNavController(fragment)
                val bundle = Bundle()
                androidx.activity.m_2.x("", "")
                androidx.activity.m_2.x("", "")
                androidx.activity.m_2.x("", "")
                navController.navigateIfExists(R.id.action_guideSelect_to_guideUpdateName, bundle)
            }
        }
    }
}
