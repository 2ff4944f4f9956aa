/*
 * Draws a filled triangle of realWidth by realHeight pixels in one colour, pointing up or down.
 * The size comes from dimension resources, the colour from a colour resource or setColor, and the
 * direction from setOrientation. onDraw builds a fresh path each time, and onLayout writes the
 * size into the layout params.
 */
package fenrato.locationtracker.gpstracker.familylocator.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import fenrato.locationtracker.gpstracker.familylocator.R

class TriangleIndicatorView(context: Context, attrs: AttributeSet) : View(context, attrs) {


    /**
     * These defaults are replaced in init by the dp_12 and dp_8 dimensions, which toInt truncates
     * to whole pixels.
     */
    var realWidth = 12
        private set
    var realHeight = 8
        private set
    private var color = resources.getColor(R.color.drop_pop_menu_bg_color)
    private var isUpIndicator = true
    init {
        realWidth = context.resources.getDimension(R.dimen.dp_12).toInt()
        realHeight = context.resources.getDimension(R.dimen.dp_8).toInt()
    }

    override fun onDraw(canvas: Canvas) {
        val paint = Paint().apply {
            color = this@TriangleIndicatorView.color
        }

        val path = Path()
        // With a 12 by 8 size, up gives the apex (6,0) and the base (0,8) to (12,8), while down
        // gives the base (0,0) to (12,0) and the tip (6,8). Integer division puts the apex of an
        // odd width such as 13 at 6.
        if (isUpIndicator) {
            path.moveTo((realWidth / 2).toFloat(), 0f)
            path.lineTo(0f, realHeight.toFloat())
            path.lineTo(realWidth.toFloat(), realHeight.toFloat())
        } else {
            path.moveTo(0f, 0f)
            path.lineTo(realWidth.toFloat(), 0f)
            path.lineTo((realWidth / 2).toFloat(), realHeight.toFloat())
        }
        path.close()

        canvas.drawPath(path, paint)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Overwrites the layout params with realHeight and realWidth after every layout pass.
        layoutParams.height = realHeight
        layoutParams.width = realWidth
    }

    /**
     * Takes a colour int, not a resource id, and requests a redraw.
     */
    fun setColor(color: Int) {
        this.color = color
        invalidate()
    }

    /**
     * Only stores the flag, so the new direction appears at the next draw.
     */
    fun setOrientation(isUp: Boolean) {
        isUpIndicator = isUp
    }
}
