/*
 * Drives a fade-and-grow effect on the map fragment's overlay from an integer animator, setting
 * both alpha and height from the same animated value on each frame.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout

internal class AlphaHeightAnimatorListener(
    private val mapFragment: MapFragment,
    private val steps: Int,
 ) : ValueAnimator.AnimatorUpdateListener {
 
    override fun onAnimationUpdate(animation: ValueAnimator) {
 
        try {
            val animatedValue = animation.animatedValue as Int
            // Alpha is the value over 4 + steps, so with steps 6 a value of 5 gives 0.5.
            mapFragment.binding.overlay.alpha = (animatedValue.toFloat()) / (4 + steps)
            val overlay = mapFragment.binding.overlay
            val params = overlay.layoutParams as ConstraintLayout.LayoutParams
            params.height = if (animatedValue == 0) -4 else animatedValue
            overlay.layoutParams = params
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

    }
}
