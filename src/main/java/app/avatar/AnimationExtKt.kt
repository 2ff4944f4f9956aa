/*
 * Runs a callback when an alpha animation ends, replacing any listener already set.
 */
package app.avatar

import android.view.animation.AlphaAnimation

fun AlphaAnimation.setOnEndCallback(callback: () -> Unit) {
    setAnimationListener(AnimationEndListener(callback))
}
