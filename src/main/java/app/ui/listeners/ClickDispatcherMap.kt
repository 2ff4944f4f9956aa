/*
 * For kind 13, switches the map to follow the user's location and recentres it in a coroutine tied
 * to the fragment's lifecycle.
 */
package app.ui.listeners

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import fenrato.locationtracker.gpstracker.familylocator.fragment.MapFragment
import fenrato.locationtracker.gpstracker.familylocator.fragment.moveCurrLocationToCenter

/** ClickDispatcher's map kind: 13, find me. */
class ClickDispatcherMap(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            13 -> {
                val f = target as MapFragment
                f.followMyLocation = true
                // lifecycleScope cancels the move if the fragment is destroyed before it finishes.
                f.lifecycleScope.launch { f.moveCurrLocationToCenter() }
            }
        }
    }
}
