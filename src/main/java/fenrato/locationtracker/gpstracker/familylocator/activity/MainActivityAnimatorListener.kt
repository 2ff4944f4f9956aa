/*
 * Mirrors the fade animator's start and end onto MainActivity.bottomBarAnimating.
 */
package fenrato.locationtracker.gpstracker.familylocator.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** Keeps [MainActivity.bottomBarAnimating] set while the bottom card fades in. */
class MainActivityAnimatorListener(private val activity: MainActivity) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        activity.bottomBarAnimating = true
    }

    /**
     * Android also calls this after a cancel, so a cancelled fade still clears the flag.
     */
    override fun onAnimationEnd(animation: Animator) {
        activity.bottomBarAnimating = false
    }
}
