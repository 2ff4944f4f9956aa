/*
 * Applies each flag to the fragment's pgBtnGroup, making it visible on true and removing it from
 * layout on false.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

internal class PgBtnVisibilityCollector(
    private val fragment: MapFragment,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.binding.pgBtnGroup.visibility = if (value) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
