/*
 * Projects a FrameState flow onto its showPgPop flag; each collection subscribes to the source
 * again.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import fenrato.locationtracker.gpstracker.familylocator.mvi.state.FrameState

internal class PgPopStateFlow(
    private val source: Flow<FrameState>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(PgPopStateMapper(collector))
    }
}
