/*
 * Applies animation frames to one of two targets, chosen by kind. With 0, MainActivity's
 * animatedView fades; with any other value, a LocatingUserListView's expandView height changes. An
 * exception thrown while resizing is caught and printed, so it does not leave the frame callback.
 */
package fenrato.locationtracker.gpstracker.familylocator.activity

import android.animation.ValueAnimator
import android.view.KeyEvent
import androidx.constraintlayout.widget.ConstraintLayout
import fenrato.locationtracker.gpstracker.familylocator.view.LocatingUserListView

class ViewAnimationListener(private val target: KeyEvent.Callback, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (kind == 0) {
            val bind = (target as MainActivity).binding
            bind.animatedView.setAlpha(animation.animatedValue as Float)
            return
        }
        // This cast sits outside the try, so a wrong target type still throws; only failures
        // inside updateListBinding are caught.
        val l = target as LocatingUserListView
        try{
            updateListBinding(l, animation)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    companion object {
        private fun updateListBinding(t: LocatingUserListView, animation: ValueAnimator) {
            val view = t.container.expandView

            val lp = view.layoutParams as ConstraintLayout.LayoutParams
            val newHeight = animation.animatedValue as Int
            // A frame value of 0 is written as -4, while any other value, e.g. 120, is used as is.
            lp.height = if (newHeight == 0) -4 else newHeight
            view.layoutParams = lp
        }
    }
}
