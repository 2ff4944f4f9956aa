/*
 * Posted task that sets a fixed top margin and reassigns the params so the box is laid out again.
 */
package app.guide

import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout

class TopMarginUpdater(
    val params: ConstraintLayout.LayoutParams,
    val topMargin: Int,
    val layout: LinearLayout
) : Runnable {
    
    override fun run() {
        params.topMargin = topMargin
        layout.layoutParams = params
    }
}
