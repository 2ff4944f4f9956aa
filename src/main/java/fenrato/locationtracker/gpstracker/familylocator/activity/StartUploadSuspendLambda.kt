/*
 * Sends one position report for the stored user id, using the receiver's time value as both the
 * current and the previous timeline.
 */
package fenrato.locationtracker.gpstracker.familylocator.activity

import androidx.activity.m_2
import app.api.ApiService
import app.dao.AppPreferences
import kotlin.jvm.internal.Ref
import fenrato.locationtracker.gpstracker.familylocator.api.BaseResponse

suspend fun Ref.LongRef.startUploadSuspend(scope: ApiService): BaseResponse<Any> {
    val username = AppPreferences.instance.userId
    // Battery and charge are fixed at 50 and 1 rather than read from the device.
    return scope.reportPosition(
        userid = username,
        position = m_2.x("ajRjNw41QTIBOW40QDEBMHE1fzFiM0U2XTYCMHk1VjdtMHwzNg==", "d1Logw0V"),
        battery = 50,
        charge = 1,
        timeline = this.element,
        lasttimeline = this.element
    )
}
