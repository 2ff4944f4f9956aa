package fenrato.locationtracker.gpstracker.familylocator.fragment

import android.view.View

/** A tap on the empty layout takes the focus off the code input. */
object EmptyLayoutClickAction : (View) -> Unit {
    override fun invoke(view: View) {
        view.requestFocus()
    }
}
