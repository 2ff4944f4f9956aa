/*
 * Runs one step of the map guide: step 0 shows a showcase focused on the fragment's anchor view,
 * and any other step defers to the fragment's showGuideOnce. The built showcase job is stored on
 * the guide manager before it is shown, and afterwards static flags are set, including
 * ConfigFlags.isSetting4.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment

import app.avatar.getDimenOffset
import app.dao.ConfigFlags
import app.guide.GuideStepBinder
import me.toptas.fancyshowcase.FocusShape
import fenrato.locationtracker.gpstracker.familylocator.R

class MapGuideRunnable(private val fragment: MapFragment, private val step: Int) : Runnable {

    override fun run() {
        when (step) {
            0 -> {
                val target = fragment.binding.anchorView
                // Zero is View.VISIBLE, so an invisible or gone target skips the guide and clears
                // suppressAutoSwitch.
                if (target.visibility != 0) {
                    // Target not visible, skip the guide
                    MapFragment.suppressAutoSwitch = false
                    return
                }

                val guideManager = fragment.guideManager
                val width = target.width
                val height = target.height
                // The centre is the view's position plus half its size, in integer pixels; e.g. y
                // 100 and height 50 give 125.
                val centerY = (target.y + height / 2).toInt()
                // Focus on the center of the target view
                val builder = guideManager.createBuilder(
                    (target.x + width / 2).toInt(),
                    centerY,
                    width,
                    height
                )
                val slidingAction = MapPermissionAction(fragment)
                val properties = builder.config
                properties.focusShape = FocusShape.ROUNDED_RECTANGLE
                properties.roundRectRadius = guideManager.activity.getDimenOffset(R.dimen.dp_65)
                properties.dismissListener = app.guide.DismissCallbackQ {}
                val groupController = GuideStepBinder(
                    centerY, height,
                    guideManager,
                    slidingAction
                )

                properties.customViewRes = R.layout.guide_show_case_first
                properties.viewInflateListener = groupController
                // Touching anywhere closes the showcase, and since dismissListener is an empty
                // callback, dismissal itself triggers nothing here.
                properties.closeOnTouch = true

                val job = builder.build()
                guideManager.job = job
                job.show()

                com.google.android.gms.common.api.g_2.b = true
                guideManager.host.logTagged(androidx.activity.m_2.x("FTE=", "Q7S1Lgva"))

                ConfigFlags.isSetting4 = true
            }
            else -> {
                fragment.showGuideOnce()
            }
        }
    }
}
