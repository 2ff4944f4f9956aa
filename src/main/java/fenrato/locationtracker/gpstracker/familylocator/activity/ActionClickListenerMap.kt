package fenrato.locationtracker.gpstracker.familylocator.activity

import android.view.View
import fenrato.locationtracker.gpstracker.familylocator.fragment.MapFragment

/** ActionClickListener's map kind: 6, the permission pop-up. */
class ActionClickListenerMap(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            6 -> {
                val fragment = target as MapFragment
                if (fragment.isAdded) {
                    (fragment.requireActivity() as MainActivity).showInterstitial(true)
                }
            }
        }
    }
}
