/*
 * Shows pgPopView at once on true, and on false fades its alpha to zero over 300 ms, handing the
 * end of the animation to a listener built from the fragment.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

internal class PgPopVisibilityCollector(
    private val fragment: MapFragment,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            // Only visibility is set here; alpha is left as it stands.
            fragment.binding.pgPopView.visibility = View.VISIBLE
        } else if (fragment.binding.pgPopView.visibility == View.VISIBLE) {
            // Fade out only while it is still shown
            fragment.binding.pgPopView.animate().alpha(0f).setDuration(300)
                .setListener(MapFragmentAnimatorEndListener(fragment)).start()
        }
    }
}
