/*
 * Checks a bind-update response. A valid one runs onValid, and any other logs a fixed message on
 * the main dispatcher.
 */
package fenrato.locationtracker.gpstracker.familylocator.activity

import androidx.activity.m_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import fenrato.locationtracker.gpstracker.familylocator.api.BaseResponse

suspend fun updateBindValidate(
    response: BaseResponse<Any>,
    onValid: () -> Unit,
    activity: DebugActivity
) {
    if (response.isValid()) {
        onValid()
    } else {
        // Only this branch switches to Dispatchers.Main, so onValid runs on the caller's
        // dispatcher, which need not be the main thread.
        withContext(Dispatchers.Main) {
            activity.preferences.logOnMainThread(
                m_2.x(("sbvQ5caagpfO6cK0vb_j5tq5gaTB6IKln7zB6OW3jYDW5ca6gaHR6eWivIfU6OKV"), ("yfnfpMJd"))
            )
        }
    }
}
