package app.guide

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout

class ArrowPositioner(
    val params: ConstraintLayout.LayoutParams,
    val offset: Int,
    val height: Int,
    val builder: GuideScreenState,
    val layout: LinearLayout
) : Runnable {
    
    /**
     * For example, offset 800, height 100, margin12 36 and layout height 200 give 800 − 50 − 36 −
     * 200 = 514.
     */
    override fun run() {
        // Places the info box above the target and keeps it hidden until revealed
        params.topMargin = offset - height / 2 - builder.margin12 - layout.height
        layout.layoutParams = params
        layout.visibility = View.INVISIBLE
    }
}
