/*
 * Animator listener for the map, where only onAnimationEnd acts: it logs, marks a guide as
 * pending, switches the map container to wrap-content height, and then calls guideCallback if one
 * is set.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment

import android.animation.Animator
import androidx.activity.m_2
import androidx.constraintlayout.widget.ConstraintLayout
import logging.DebugLog

class MapFragmentAnimatorListener(
    private val fragment: MapFragment,
) : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) { }

    override fun onAnimationEnd(animator: Animator) {
        DebugLog.tag(m_2.x("dGEhRjZhEG03bnQ=", "et9QDw8j"))
            .debug(m_2.x("KmgidxlMGmNUdDNuHyB1aTF0eylzQQVpBGEtbwEgIW8WbghuXSgp", "iYsErI0Q"))
        // Set before the callback, so MapFragmentResumeAction finds hasPendingGuide true when it
        // checks.
        fragment.hasPendingGuide = true
        val container = fragment.binding.mapContainer
        val params = container.layoutParams as ConstraintLayout.LayoutParams
        // wrap content
        params.height = -2
        container.layoutParams = params
        fragment.guideCallback?.invoke()
    }

    override fun onAnimationCancel(animator: Animator) { }

    override fun onAnimationRepeat(animator: Animator) { }
}
