/*
 * Writes a debug log entry and then asks the map fragment to show its locating guide.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment

import androidx.activity.m_2
import logging.DebugLog

class MapReloadLambda(
    private val fragment: MapFragment
) : Function0<Unit> {
    override fun invoke() {
        DebugLog.tag(m_2.x("FGEkbnhjAWlDaS55", "mfV70e51"))
            .log(m_2.x("vIrl5627krum5sefl7y15fOVtKTpcx9lHDU=", "la3wSfSe"))
        fragment.showLocatingGuide()
    }
}
