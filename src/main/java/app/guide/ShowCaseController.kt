/*
 * Builds and shows a guide overlay centred on a given view, sets isGuideVisible to true, and logs
 * an event. Dismissing the overlay runs showGroup and then clears the flag.
 */
package app.guide

import android.app.Activity
import android.view.View
import androidx.activity.StringLookup
import app.location.AppLogger
import app.location.getScreenY
import com.google.android.gms.common.api.isGuideVisible
import fenrato.locationtracker.gpstracker.familylocator.R
import util.getScreenWidth

class ShowCaseController(
    activity: Activity,
    val tracker: AppLogger
) : GuideBuilderBase(activity) {
    
    val duration2 = 400L
    
    fun showGuide(view: View, showGroup: () -> Unit) {
        val positionX = activity.getScreenWidth() / 2
        // The focus centre is the horizontal middle of the screen and the vertical middle of the
        // view, so y 300 with height 100 gives 350.
        val positionY = view.getScreenY() + view.height / 2
        val height = view.height
        val builder = createBuilder(positionX, positionY, view.width, height)
        builder.config.roundRectRadius = margin22
        
        builder.config.dismissListener = DismissCallbackU(showGroup)
        
        // The view's height becomes the binder's offset.
        val binder = GuideArrowBinder(this, view, height)
        builder.config.customViewRes = R.layout.guide_show_case_be_located_second
        builder.config.viewInflateListener = binder
        builder.build().show()
        
        isGuideVisible = true
        
        tracker.logTagged(StringLookup.lookup("ezI=", "QF9lYocj"))
    }
}
