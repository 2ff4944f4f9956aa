package locationlist

import android.view.View
import app.dialog.MapTypeDialog
import fenrato.locationtracker.gpstracker.familylocator.fragment.MapFragment
import fenrato.locationtracker.gpstracker.familylocator.fragment.MapZoomLambda

/** ClickListener's map kind: 9, the map type dialog. */
class ClickListenerMap(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // A detached fragment is skipped because requireContext would throw.
            9 -> (target as MapFragment).also { f ->
                if (!f.isAdded) return@also
                val d = MapTypeDialog(f.requireContext())
                d.mapTypeListener = MapZoomLambda(f); d.show()
            }
        }
    }
}
