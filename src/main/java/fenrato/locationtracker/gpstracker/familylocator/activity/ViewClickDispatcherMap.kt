package fenrato.locationtracker.gpstracker.familylocator.activity

import android.view.View
import fenrato.locationtracker.gpstracker.familylocator.fragment.MapFragment

/** ViewClickDispatcher's map kind: 11, the permission button. */
class ViewClickDispatcherMap(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            11 -> {
                val fragment = target as MapFragment
                // requireActivity throws IllegalStateException when the fragment is detached, so
                // clicks after detach do nothing.
                if (fragment.isAdded) {
                    (fragment.requireActivity() as MainActivity).switchPage(true)
                }
            }
        }
    }
}
