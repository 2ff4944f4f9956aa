/*
 * Adapter-based animator listener that only reacts to the end event, where it invokes the supplied
 * callback.
 */
package app.ui.listeners2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity

class AnimatorEndListener(
    private val activity: Activity,
    private val onEnd: () -> Unit
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        onEnd()
    }
}
