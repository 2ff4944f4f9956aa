/*
 * Handles a click by queueing a top-margin update for the guide panel and a mask placement,
 * flipping the arrow, filling the join hint text, hiding the panel, and posting a follow-up task
 * after the controller's duration2 delay.
 */
package app.guide

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import callbacks.ViewCallback
import fenrato.locationtracker.gpstracker.familylocator.R
import tasks.DispatchRunnable

internal class GuideInfoBinder(
    val builder: ShowCaseController,
    val offset: Int,
    val offsetHalf: Int,
    val view: TextView
) : ViewCallback {
    
    override fun onClick(view: View) {
        val layout = view.findViewById<LinearLayout>(R.id.llGuideInfo)
        val layoutParams = layout.layoutParams as ConstraintLayout.LayoutParams
        layout.post(TopMarginUpdater(layoutParams, offset, layout))
        
        val yellowArrow = view.findViewById<ImageView>(R.id.ivYellowArrow)
        yellowArrow.rotation = 180f
        
        val tvJoinInfo = view.findViewById<TextView>(R.id.tvJoinInfo)
        // The tap-create label is a format template, and the existing-group string fills its
        // placeholder.
        tvJoinInfo.text = String.format(
            view.context.getString(R.string.lbl_guide_tap_create),
            view.context.getString(R.string.text_existing_group)
        )
        
        val mask = view.findViewById<View>(R.id.viewTargetMask)
        // this.view is the constructor's TextView, because the click parameter named view shadows
        // it here.
        mask.post(PositionTargetMask(mask, offsetHalf, this.view, builder))
        
        // Hidden until the delayed task reveals it
        layout.alpha = 0f
        
        val delay = builder.duration2
        view.postDelayed(DispatchRunnable(2, builder, layout, mask), delay)
    }
}
