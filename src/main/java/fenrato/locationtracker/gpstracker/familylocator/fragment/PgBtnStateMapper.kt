/*
 * Forwards only the showPgBtn field of each incoming frame state downstream, one emission per
 * input.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment

import kotlinx.coroutines.flow.FlowCollector
import fenrato.locationtracker.gpstracker.familylocator.mvi.state.FrameState

internal class PgBtnStateMapper(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<FrameState> {
    override suspend fun emit(value: FrameState) {
        downstream.emit(value.showPgBtn)
    }
}
