/*
 * Copies a running ValueAnimator's Float value to a view's scaleX and scaleY together, so the view
 * grows or shrinks evenly.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment.guide

import android.animation.ValueAnimator
import android.view.View

class ViewScaleListener(
    private val fragment: GuideFragmentBase, private val view: View
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Frames that arrive after the fragment is detached are skipped.
        if (fragment.isAdded) {
            val scale = animation.animatedValue as Float
            view.scaleX = scale
            view.scaleY = scale
        }
    }
}
