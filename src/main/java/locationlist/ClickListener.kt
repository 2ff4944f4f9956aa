/*
 * Routes clicks from several guide screens, the main fragment and a guide dialog to one handler,
 * and the integer kind passed at construction picks the branch. The target is cast to the class
 * that its kind expects, so a mismatched pair throws ClassCastException on click, and a kind with
 * no branch does nothing. Most branches either navigate through the target's nav controller or
 * finish its activity. The two selection branches also reset AppPreferences' retryCount and start
 * a keyed or default flow before they navigate.
 */
package locationlist

import android.os.Bundle
import android.view.View
import androidx.activity.m_2
import app.dao.AppPreferences
import app.avatar.navigateIfExists
import app.location.AppLogger
import app.util.ViewUtils
import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.activity.NewUserGuideActivity
import fenrato.locationtracker.gpstracker.familylocator.fragment.MainFragment
import fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideBeLocatePage3
import fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideLocateInfoFragment
import fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideLocatePage1
import fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideSelectFragment
import fenrato.locationtracker.gpstracker.familylocator.fragment.newguide.NewGuideSelectFragment
import permissionguide.BaseGuideDialog
import permissionguide.GuideDialog

// Shared click handler; kind selects which target's action runs.
class ClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {

    /**
     * The clicked view v is ignored, so only target and kind decide the action.
     */
    override fun onClick(v: View?) {
        when (kind) {
            8 -> (target as MainFragment).also { f ->
                ViewUtils.findNavController(f).navigateIfExists(R.id.toTracking, Bundle())
            }
            // Page 4 is reached only when shouldShowGuide is exactly true. False or null ends the
            // activity instead, guarded by isAdded because requireActivity throws on a detached
            // fragment.
            10 -> (target as GuideBeLocatePage3).also { f ->
                if (f.viewModel.shouldShowGuide == true) ViewUtils.findNavController(f).navigateIfExists(R.id.toPage4, Bundle()
                ) else if (f.isAdded) f.requireActivity().finish()
            }
            // guideMode 1 finishes the activity, and if the activity is null nothing happens. Any
            // other mode pops back one destination.
            11 -> (target as GuideLocateInfoFragment).also { f ->
                if (NewUserGuideActivity.guideMode == 1) f.activity?.finish() else ViewUtils.findNavController(f).navigateUp()
            }
            12 -> (target as GuideLocatePage1).also { f ->
                ViewUtils.findNavController(f).navigateUp()
            }
            // retryCount is reset only when the guide is to be shown, whereas kind 14 resets it
            // every time.
            13 -> (target as GuideSelectFragment).also { f ->
                if (f.viewModel.shouldShowGuide == true) AppPreferences.instance.retryCount =
                    0
                // With no attached activity the analytics start is skipped, but the navigation at
                // the end still runs.
                val activity = f.activity
                if (activity != null) {
                    when {
                        // The keyed start applies only to a NewUserGuideActivity with showAbTest
                        // set. Every other activity gets startDefault(true).
                        activity is NewUserGuideActivity && activity.showAbTest -> {
                            f.analytics.startWithKey(m_2.x("OGkgX1VvFmFBZQVjFGlaax1uNnc=", "5ru2zw3x"))
                        }

                        else -> f.analytics.startDefault(true)
                    }
                }
                ViewUtils.findNavController(f).navigateIfExists(R.id.toLocate, Bundle())
            }
            // Uses the same activity check as kind 13 but calls the presenter, then navigates to
            // the name-update step.
            14 -> (target as NewGuideSelectFragment).also { f ->
                val activity = f.activity
                if (activity != null) {
                    when {
                        activity is NewUserGuideActivity && activity.showAbTest -> {
                            f.presenter.startWithKey(m_2.x("OGkgX1VvFmFBZQVjFGlaax1uNnc=", "5ru2zw3x"))
                        }

                        else -> f.presenter.startDefault(true)
                    }
                }
                AppPreferences.instance.retryCount = 0
                ViewUtils.findNavController(f).navigateIfExists(R.id.action_guideSelect_to_guideUpdateName,
                    Bundle()
                )
            }
            // guideReady is set before the dismiss callback and dismissIfComplete run, so both see
            // it as true. The cast to GuideDialog throws if the target is another BaseGuideDialog
            // subclass.
            15 -> (target as BaseGuideDialog).also { d ->
                d.guideReady = true
                (d as GuideDialog).dismissCallback?.invoke()
                d.dismissIfComplete()
                val logger = d.prefsHelper
                logger.file(m_2.x("MWUsbE1oKm9u", "SNd2gFJR"))
                // The second file call runs only while AppLogger.enabled is set. The first one
                // runs on every click of this kind.
                if (AppLogger.enabled) {
                    logger.file(m_2.x("PmUgbBxoO28WXztldw==", "bokfu31b"))
                }
            }
        }
    }
}
