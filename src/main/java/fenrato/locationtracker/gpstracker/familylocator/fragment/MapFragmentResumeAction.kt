/*
 * Resume step for the map: it clears guideShowing, logs, and shows the locating guide only when
 * hasPendingGuide is set and shouldShowLocatingGuide agrees.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment

import androidx.activity.m_2
import logging.DebugLog

class MapFragmentResumeAction(
    private val fragment: MapFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.guideShowing = false
        DebugLog.tag(m_2.x("FGE9RkthEm1QbnQ=", "JlNXVx5a"))
            .debug(m_2.x("JWgudy91DWQdQTN0PHIeaC9yASAUaUVtInMyKCk=", "re1yKA2e"))
        if (fragment.hasPendingGuide) {
            if (fragment.shouldShowLocatingGuide()) {
                DebugLog.tag(m_2.x("FGE9RkthEm1QbnQ=", "59vbmFB6"))
                    .debug(m_2.x("QWg4dyt0MnA1", "1t2WxWqJ"))
                fragment.showLocatingGuide()
            }
        }
    }
}
