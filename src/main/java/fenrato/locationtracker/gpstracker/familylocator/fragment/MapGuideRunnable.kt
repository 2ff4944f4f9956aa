package fenrato.locationtracker.gpstracker.familylocator.fragment

import app.avatar.getDimenOffset
import app.dao.ConfigFlags
import app.guide.GuideStepBinder
import me.toptas.fancyshowcase.FocusShape
import fenrato.locationtracker.gpstracker.familylocator.R

/**
 * Step 0 shows the first map guide; any other step defers to showGuideOnce.
 */
class MapGuideRunnable(private val fragment: MapFragment, private val step: Int) : Runnable {

    override fun run() {
        when (step) {
            0 -> {
                val target = fragment.binding.anchorView
                // 0 is View.VISIBLE, so an INVISIBLE or GONE target skips the guide.
                if (target.visibility != 0) {
                    // Target not visible, skip the guide
                    MapFragment.suppressAutoSwitch = false
                    return
                }

                val guideManager = fragment.guideManager
                val width = target.width
                val height = target.height
                // The focus centre is the view's midpoint, e.g. y 100 and height 40 give 120.
                val centerY = (target.y + height / 2).toInt()
                // Focus on the center of the target view
                val builder = guideManager.createBuilder(
                    (target.x + width / 2).toInt(),
                    centerY,
                    width,
                    height
                )
                val slidingAction = MapPermissionAction(fragment)
                val properties = builder.a
                properties.q = FocusShape.ROUNDED_RECTANGLE
                properties.m = getDimenOffset(guideManager.activity2, R.dimen.dp_65)
                properties.G = com.google.gson.internal.h_2()
                val groupController = GuideStepBinder(
                    centerY, height,
                    guideManager,
                    slidingAction
                )

                properties.k = R.layout.guide_show_case_first
                properties.E = groupController
                properties.n = true

                // The built guide is stored on guideManager before it is shown.
                val job = builder.a()
                guideManager.job = job
                job.d()

                com.google.android.gms.common.api.g_2.b = true
                guideManager.host.logTagged(androidx.activity.m_2.x("FTE=", "Q7S1Lgva"))

                // Marked as shown only after the guide starts, so the skip path leaves it unset.
                ConfigFlags.mapGuideShown = true
            }
            else -> {
                MapFragment.showGuideOnce(fragment)
            }
        }
    }
}
