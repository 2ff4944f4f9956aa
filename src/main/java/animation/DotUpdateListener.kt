package animation

import android.animation.ValueAnimator
import android.widget.TextView

/** Redraws the text followed by the animated count of dots. */
class DotUpdateListener(private val text: String, private val view: TextView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.text = text + ".".repeat(animation.animatedValue as Int)
    }
}
