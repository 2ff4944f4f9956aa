/*
 * Resizes the bottom navigation frame on each animator frame by scaling a fixed target height by
 * the animator's current fraction.
 */
package fenrato.locationtracker.gpstracker.familylocator.activity

import android.animation.ValueAnimator
import android.view.View
import ui.binding.BottomNavBinding
import kotlin.math.roundToInt

class HeightAnimationListener(private val binding: BottomNavBinding, private val targetHeight: Int) : ValueAnimator.AnimatorUpdateListener {


    public override fun onAnimationUpdate(animator: ValueAnimator) {
        val params = binding.frameLayout.layoutParams
        // The animator must produce Float values or this cast throws; a fraction of 0.5 with a
        // target of 200 gives a height of 100.
        val scaledHeight = targetHeight.toFloat() * (animator.animatedValue as Float)
        params.height = scaledHeight.roundToInt()
        binding.frameLayout.layoutParams = params
        // The frame is revealed only once the scaled height reaches 0.01, so a hidden frame stays
        // hidden at the very start of the animation.
        if (binding.frameLayout.visibility != View.VISIBLE && scaledHeight >= 0.01) {
            binding.frameLayout.visibility = View.VISIBLE
        }
    }
}
