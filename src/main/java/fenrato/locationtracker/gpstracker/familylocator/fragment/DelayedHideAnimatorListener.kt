/*
 * Animator listeners that act on the map fragment's banner when an animation ends, each doing
 * nothing once the fragment is no longer added.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import app.dispatch.MainThreadTask
import ui.binding.FragmentMapBinding

class DelayedHideAnimatorListener(
    private val fragment: MapFragment,
    private val overlay: FragmentMapBinding
) : AnimatorListenerAdapter() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onAnimationEnd(animator: Animator) {
        super.onAnimationEnd(animator)
        // Stops here after the fragment is detached, so its binding's views are not touched.
        if (!fragment.isAdded) return
        // Posting through the banner view runs the task on the UI thread after 2500 ms.
        overlay.bannerView.postDelayed(MainThreadTask(9, fragment, overlay), 2500L)
    }

    class HideOverlayAnimatorListener(
        private val fragment: MapFragment,
        private val overlay: FragmentMapBinding
    ) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animator: Animator) {
            super.onAnimationEnd(animator)
            if (!fragment.isAdded) return
            // GONE also frees the banner's layout space.
            overlay.bannerView.visibility = View.GONE
        }
    }
}
