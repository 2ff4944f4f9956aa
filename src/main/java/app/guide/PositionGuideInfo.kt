/*
 * Posted task that puts the info box a margin12 gap below the target; a target at screen y 300
 * with height 100 and a margin of 36 gives 436.
 */
package app.guide

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.location.getScreenY

internal class PositionGuideInfo(
    val params: ConstraintLayout.LayoutParams,
    val mask: View,
    val builder: ShowCaseController,
    val layout: LinearLayout
) : Runnable {
    
    override fun run() {
        // Places the info box just below the target
        params.topMargin = mask.getScreenY() + mask.height + builder.margin12
        layout.layoutParams = params
    }
}
