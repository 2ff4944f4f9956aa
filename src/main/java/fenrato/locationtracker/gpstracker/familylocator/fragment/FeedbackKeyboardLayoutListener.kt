/*
 * Tracks the visible window height on each layout pass to size the feedback fragment's bottom
 * space around the soft keyboard.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment

import android.graphics.Rect
import android.view.ViewTreeObserver
import util.ScreenUtils

class FeedbackKeyboardLayoutListener(
    val fragment: FeedbackFragment
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Skipped when detached, since requireActivity would throw.
        if (fragment.isAdded) {
            val rect = Rect()
            fragment.requireActivity().window.decorView.getWindowVisibleDisplayFrame(rect)
            val height = rect.height()
            // The first layout records the full visible height; later ones report how much it shrank.
            val initialHeight = fragment.visibleHeight
            if (initialHeight == 0) {
                fragment.visibleHeight = height
            } else if (initialHeight != height) {
                // For example, 2000 then 1200 pixels gives 800.
                fragment.updateBottomHeight(initialHeight - height)
            } else {
                // An unchanged height falls back to a fixed 20dp.
                fragment.updateBottomHeight(ScreenUtils.dpToPx(fragment.requireContext(), 20.0f))
            }
        }
    }
}
