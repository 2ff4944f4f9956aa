/*
 * Inflation callback for a guide step that places the info box above the target, reveals it after
 * 400 ms, and wires two exits. The skip button and a tap on the overlay both clear every view from
 * the overlay's parent and hide and dispose builder.job, but only the overlay tap then calls
 * onFinish.
 */
package app.guide

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import callbacks.ViewCallback
import com.google.gson.internal.h_2
import fenrato.locationtracker.gpstracker.familylocator.R

class GuideStepBinder(
    val offset: Int,
    val height: Int,
    val builder: GuideScreenState,
    val onFinish: () -> Unit
) : ViewCallback {
    
    override fun onClick(view: View) {
        val layout = view.findViewById<LinearLayout>(R.id.llGuideInfo)
        val layoutParams = layout.layoutParams as ConstraintLayout.LayoutParams
        // For example, offset 800, height 100, margin12 36 and a box height of 200 give a top
        // margin of 800 - 50 - 36 - 200 = 514.
        layout.post(ArrowPositioner(layoutParams, offset, height, builder, layout))
        
        val mask = view.findViewById<View>(R.id.viewTargetMask)
        view.postDelayed(GuideRevealRunnable(mask, layout, 400L), 400L)
        
        h_2.g(view.findViewById<View>(R.id.btnSkipGuide)) {
            try {
                view.getParent().apply {
                    (this as ViewGroup).removeAllViews()
                    // job is nullable, so hide and dispose are skipped when it is not set.
                    builder.job?.hide()
                    builder.job?.dispose()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        
        view.setOnClickListener(
            SkipClickListener(
                view = view,
                onSkip = onFinish,
                builder = builder
            )
        )
    }
    
    class ShowLayoutAction(val layout: LinearLayout) : () -> Unit {
        override fun invoke() {
            layout.visibility = View.VISIBLE
        }
    }
    
    class HideViewAction(val view: View) : () -> Unit {
        override fun invoke() {
            view.visibility = View.GONE
        }
    }
}
