/*
 * Logs the validity of each position upload together with the receiver's time value, and counts
 * valid responses in the shared IntRef.
 */
package fenrato.locationtracker.gpstracker.familylocator.activity

import androidx.activity.m_2
import androidx.navigation.fragment.f_2
import kotlin.jvm.internal.Ref
import logging.DebugLog
import fenrato.locationtracker.gpstracker.familylocator.api.BaseResponse

suspend fun Ref.LongRef.startUploadResponse(response: BaseResponse<Any>, successCount: Ref.IntRef, activity: DebugActivity): Unit {
    DebugLog.tag(m_2.x("HWUvdWc=", "VylK3v5z")).log(
        m_2.x("I3AtbwlkIW4cICZ1OmMocz09", "NrGJAJ11") + response.isValid() +
            m_2.x("S-TpioG8lubFpbGcrOW2goyV2To=", "XGkQe69q") + f_2.v(this.element)
    )
    // The counter is incremented only for valid responses because && short-circuits, so the
    // message fires once, when the count goes from 6 to 7.
    if (response.isValid() && ++successCount.element == 7) {
        activity.preferences.logOnMainThread(m_2.x("s7fz5e2ojYPQ5O2Kvbzt5eCMgoiQ", "AEELEkBL"))
    }
}
