/*
 * Resizes MainActivity's animatedView on every frame by setting its ConstraintLayout height to the
 * animator's Int value.
 */
package fenrato.locationtracker.gpstracker.familylocator.activity

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout

class HeightAnimatorListener(
    private val activity: MainActivity
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val bind = activity.binding
        var mp = bind.animatedView.layoutParams
        mp = mp as ConstraintLayout.LayoutParams
        mp.height = animation.animatedValue as Int
        // Reassigning layoutParams makes the view request a new layout, so the new height takes
        // effect.
        bind.animatedView.layoutParams = mp
    }
}
