/*
 * Applies each animation frame's float value as alpha: with kind 0 the target is treated as
 * MainActivity and its bound animatedView fades, and any other kind fades the target itself as a
 * View.
 */
package fenrato.locationtracker.gpstracker.familylocator.activity

import android.animation.ValueAnimator
import android.view.KeyEvent
import android.view.View

class AlphaUpdateListener(
    private val target: KeyEvent.Callback,
    private val kind: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // If kind and the target's real type disagree, the cast throws ClassCastException.
        if (kind == 0) {
            val bind = (target as MainActivity).binding
            bind.animatedView.setAlpha(animation.animatedValue as Float)
            return
        }
        (target as View).alpha = animation.animatedValue as Float
    }
}
