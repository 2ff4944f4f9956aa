/*
 * Handles a click by queueing position updates for the guide panel and target mask, flipping the
 * arrow, hiding the panel, and posting a follow-up task after the controller's duration2 delay.
 */
package app.guide

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.task.TargetOrHeightRunnable
import app.runnables.MultiArgRunnable
import callbacks.ViewCallback
import fenrato.locationtracker.gpstracker.familylocator.R

internal class GuideArrowBinder(
    val builder: ShowCaseController,
    val mask: View,
    val offset: Int
) : ViewCallback {
    
    override fun onClick(view: View) {
        val layout = view.findViewById<LinearLayout>(R.id.llGuideInfo)
        val layoutParams = layout.layoutParams as ConstraintLayout.LayoutParams
        layout.post(PositionGuideInfo(layoutParams, mask, builder, layout))
        
        val yellowArrow = view.findViewById<ImageView>(R.id.ivYellowArrow)
        yellowArrow.rotation = 180f
        
        // Shadows the constructor's mask: the panel task above got that one, while the tasks below
        // get this view.
        val mask = view.findViewById<View>(R.id.viewTargetMask)
        mask.post(TargetOrHeightRunnable(offset, 1, mask))
        
        // Hidden until the delayed task reveals it
        layout.alpha = 0f
        
        // postDelayed reads this value as milliseconds.
        val delay = builder.duration2
        view.postDelayed(MultiArgRunnable(3, builder, layout, mask), delay)
    }
}
