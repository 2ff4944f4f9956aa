/*
 * View-animation listener that ignores start and repeat events and runs the callback on each end
 * event.
 */
package app.ui.listeners2

import android.view.animation.Animation

class AnimationEndListener(
    private val onEnd: () -> Unit
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}
    override fun onAnimationEnd(animation: Animation?) = onEnd()
    override fun onAnimationRepeat(animation: Animation?) {}
}
