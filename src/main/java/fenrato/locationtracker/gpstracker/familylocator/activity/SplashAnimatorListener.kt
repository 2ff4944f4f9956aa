/*
 * Moves SplashActivity forward once its splash animation ends and ignores start, cancel and repeat
 * events.
 */
package fenrato.locationtracker.gpstracker.familylocator.activity

import android.animation.Animator
import androidx.activity.m_2
import logging.DebugLog

class SplashAnimatorListener(
    private val activity: SplashActivity
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        /*nothing to do*/
    }

    override fun onAnimationEnd(animation: Animator) {
        DebugLog.tag(m_2.x("F2wCdB5lOi0zbjNyXGlk", "9AqwjH2U"))
            .log(m_2.x("KnQsck1BG2lYID5vN258biYoKQ==", "a53fS95D"))
        // When manufacturerMatch is true, adLoaded is set before launchNextPageWhenReady, the same
        // path splashDelay takes. Otherwise navigateNext runs at once.
        if (activity.manufacturerMatch) {
            activity.adLoaded = true
            activity.launchNextPageWhenReady()
        } else {
            activity.navigateNext()
        }
    }

    /**
     * Android animators call onAnimationEnd after onAnimationCancel, so a cancelled splash still
     * moves on.
     */
    override fun onAnimationCancel(animation: Animator) {
        /*nothing to do*/
    }

    override fun onAnimationRepeat(animation: Animator) {
        /*nothing to do*/
    }
}
