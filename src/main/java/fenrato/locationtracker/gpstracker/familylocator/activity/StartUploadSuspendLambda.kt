package fenrato.locationtracker.gpstracker.familylocator.activity

import androidx.activity.m_2
import app.api.ApiService
import app.dao.AppPreferences
import kotlin.jvm.internal.Ref
import fenrato.locationtracker.gpstracker.familylocator.api.BaseResponse

/**
 * Reports a position for the stored user name, and the ref's value fills both latTs and lonTs.
 */
suspend fun Ref.LongRef.startUploadSuspend(scope: ApiService): BaseResponse {
    val username = AppPreferences.instance.userName
    return scope.reportPosition(
        userID = username,
        vTrust = m_2.x("ajRjNw41QTIBOW40QDEBMHE1fzFiM0U2XTYCMHk1VjdtMHwzNg==", "d1Logw0V"),
        type = 50,
        source = 1,
        latTs = this.element,
        lonTs = this.element
    )
}
