/*
 * Posted task that sets the target mask's layout height and puts its top edge margin20 above the
 * target view's screen Y.
 */
package app.guide

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.location.getScreenY

class PositionTargetMask(
    val mask: View,
    val height: Int,
    val target: View,
    val builder: ShowCaseController
) : Runnable {
    
    override fun run() {
        val maskParams = mask.layoutParams as ConstraintLayout.LayoutParams
        maskParams.height = height
        maskParams.topMargin = target.getScreenY() - builder.margin20
    }
}
