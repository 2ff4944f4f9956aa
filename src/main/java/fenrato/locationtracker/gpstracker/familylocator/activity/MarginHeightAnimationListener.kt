/*
 * Applies each integer frame of an animator to the main card's height and hides the card when the
 * height reaches 0.
 */
package fenrato.locationtracker.gpstracker.familylocator.activity

import android.animation.ValueAnimator
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class MarginHeightAnimationListener(private val mainActivity: MainActivity) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val cardView = this.mainActivity.binding.cardView
        val params = cardView.layoutParams as ConstraintLayout.LayoutParams
        // The animator must produce Int values, as the ofInt hide animator running from state down
        // to 0 does.
        params.height = animator.animatedValue as Int
        if (params.height == 0) {
            this.mainActivity.binding.cardView.visibility = View.GONE
        }
        cardView.layoutParams = params
    }


}
