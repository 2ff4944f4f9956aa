/*
 * Feeds a pull-back animation into a CustomPullDispatchLayout. Each frame sends the change since
 * the previous frame to pullListener. When the value reaches 0, the animation state ends, the
 * success callback fires only if pullReached, and both callbacks are cleared.
 */
package app.pulllayout

import android.animation.ValueAnimator
import kotlin.jvm.internal.Ref
import fenrato.locationtracker.gpstracker.familylocator.view.scroll.CustomPullDispatchLayout

class PullUpdateListener(
    private val view: CustomPullDispatchLayout,
    private val previousValue: Ref.IntRef
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Int
        // Example: a previous value of 120 and a new value of 90 sends -30, and the shared IntRef
        // then holds 90.
        view.pullListener?.invoke(value - previousValue.element)
        previousValue.element = value
        if (value == 0) {
            view.animating = false
            view.pullListener = null
            if (view.pullReached) {
                view.pullSuccessCallback?.invoke()
            }
            view.pullSuccessCallback = null
        }
    }
}
