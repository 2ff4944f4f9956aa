package tasks

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.avatar.TextStyler
import app.avatar.TextStyler.spToPx

/**
 * Kind 5 of MultiTaskRunnable: scales [views] by the ratio of the image's shown height to the
 * drawable's own height.
 */
class DrawableScaleRunnable(val arg1: Any?, val arg2: Any?, val arg3: Any?) : Runnable {
    override fun run() {
                val imageView = arg1 as ImageView
                val drawable = arg2 as Drawable?
                val views = arg3 as List<View>

                val origin = imageView.height
                val dest: Number = drawable?.intrinsicHeight ?: 0f

                // With no drawable, dest is 0, so no views are rescaled.
                if (dest.toFloat() != 0f) {
                    // Displayed height over intrinsic height, e.g. 300px shown for a 150px
                    // drawable gives 2.0.
                    val scale = origin / dest.toFloat()
                    for (view in views) {
                        if (view is TextView) {
                            // TextViews scale their text size instead of their bounds.
                            TextStyler.autoSizeText(view, view.textSize * scale, false, 1.spToPx(), view.width, 16)
                            continue
                        }
                        // Non-text views must carry ConstraintLayout params, or this cast throws.
                        val params: ViewGroup.MarginLayoutParams =
                            view.layoutParams as ConstraintLayout.LayoutParams
                        // Scaled sizes are truncated toward zero.
                        params.width = (view.width * scale).toInt()
                        params.height = (view.height * scale).toInt()
                        view.layoutParams = params
                    }
                }
    }
}
