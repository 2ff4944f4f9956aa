/*
 * Text view that runs an endlessly repeating integer animation while attached to a window and
 * feeds each value, together with the text captured at attach time, to a DotUpdateListener. The
 * animator is created on attach and fully torn down on detach, so every attach starts a fresh
 * cycle. A font resource can be supplied through a styled attribute and is kept in the public
 * typeface field.
 */
package fenrato.locationtracker.gpstracker.familylocator.view

import app.util.ViewUtils
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import animation.DotUpdateListener

open class DotAnimatedTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {
    @JvmField
    var animator: ValueAnimator? = null
    @JvmField
    var typeface: Typeface? = null
    @JvmField
    val animationDuration = 300L
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Captured once here, so later text changes reach the listener only after the view is
        // detached and attached again.
        val text = text.toString()
        animator = ValueAnimator.ofInt(0, 3)
        // Each 0 to 3 cycle lasts 300 ms × 3 = 900 ms.
        animator?.duration = animationDuration * 3
        animator?.interpolator = LinearInterpolator()
        animator?.repeatCount = ValueAnimator.INFINITE
        animator?.addUpdateListener(DotUpdateListener(text, this))
        animator?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.run {
            // Listeners are removed before end(), so the final value that end() jumps to reaches
            // no listener.
            removeAllUpdateListeners()
            removeAllListeners()
            end()
            cancel()
        }
        animator = null
    }

    init {
        val a = context.obtainStyledAttributes(attrs, ViewUtils.DotAnimatedTextView)
        // Index 0 of the styleable; 0 means the attribute is absent, which leaves typeface null.
        val fontId = a.getResourceId(0, 0)
        if (fontId != 0) {
            typeface = ResourcesCompat.getFont(context, fontId)
        }
        a.recycle()
    }
}
