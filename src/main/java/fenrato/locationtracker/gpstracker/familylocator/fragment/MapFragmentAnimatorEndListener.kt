package fenrato.locationtracker.gpstracker.familylocator.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class MapFragmentAnimatorEndListener(
    private val fragment: MapFragment
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animator: Animator) {
        fragment.binding.guide.animate().setListener(null)
        fragment.binding.guide.visibility = View.GONE
    }
}
