/*
 * Clips the layout's background to a rounded rectangle that follows one descendant view. The
 * constructor reads a corner radius and a target id from styleable indexes 0 and 1 and wraps any
 * existing background in a PathClipDrawable. Each layout pass then rebuilds the clip path from the
 * target's current bounds.
 */
package fenrato.locationtracker.gpstracker.familylocator.view.mask

import android.content.Context
import android.graphics.Path
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import androidx.activity.m_2
import common.Utils
import drawable.PathClipDrawable

class MaskFrameLayout(private val context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {

    val cornerRadius: Float

    var targetId: Int = -1

    var clipDrawable: PathClipDrawable? = null

    init {
        val typedArray = context.obtainStyledAttributes(
            attributeSet,
            Utils.maskFrameLayoutStyleable
        )

        // With no attribute the default resolves to 0 dp, which is a 0 px radius.
        cornerRadius = typedArray.getDimension(
            0,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                0f,
                resources.displayMetrics
            )
        )
        // -1 matches no view, so with no target id the clip is never set.
        targetId = typedArray.getResourceId(1, -1)

        typedArray.recycle()

        // Only a background present at construction is wrapped. A background assigned later is not
        // clipped.
        val backgroundDrawable = background
        if (backgroundDrawable != null) {
            clipDrawable = PathClipDrawable(backgroundDrawable)
            background = clipDrawable
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // findViewById searches all descendants, but left, top, right and bottom are relative to
        // the target's own parent. The path lines up only when the target is a direct child.
        val targetView = findViewById<View?>(targetId)
        if (targetView != null) {

            var path: Path = Path()

            // The radius is halved, and a COMPLEX_UNIT_PX conversion returns the value unchanged.
            // For example, cornerRadius 24 px gives rx = ry = 12 px.
            path.addRoundRect(
                targetView.left.toFloat(),
                targetView.top.toFloat(),
                targetView.right.toFloat(),
                targetView.bottom.toFloat(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_PX,
                    cornerRadius / 2f,
                    resources.displayMetrics
                ),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_PX,
                    cornerRadius / 2f,
                    resources.displayMetrics
                ),
                Path.Direction.CW
            )

            clipDrawable?.let {
                // The early return skips the error log once a path is handed over.
                it.clipPath = path
                return
            }
        }
        // Reached when the target view or the clip drawable is missing
        Log.e(m_2.x("", ""), m_2.x("", ""))
    }


}
