/*
 * Runs the profile edit as a single request chain on MeVm. It ends with the stored name and avatar
 * updated and the user info reloaded.
 */
package app.coroutines

import androidx.activity.m_2
import app.api.catchErrors
import app.api.collectNext
import app.api.flowRequest
import app.dao.AppPreferences
import event.MeEvent
import fenrato.locationtracker.gpstracker.familylocator.api.BaseResponse
import fenrato.locationtracker.gpstracker.familylocator.api.beans.UploadedImg
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.MeVm
import java.io.File
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapConcat

/** Edit profile: a picked photo is uploaded first, then the user is updated with the name and the avatar url. */
@Suppress("UNCHECKED_CAST")
suspend fun MeVm.updateProfile(event: MeEvent.UpdateProfile) {
    updateLoading(true)
    // Starts as the stored avatar, so without a new photo the update sends the current url
    // unchanged.
    var avatar = AppPreferences.avatar
    val update = { url: String -> flowRequest(m_2.x("LHApYU1lIHNQchxsF3c=", "RkE8HavF"), false) {
        updateUser(AppPreferences.userId, username = event.name, avatar = url) as BaseResponse<Any>
    } }
    (if (event.avatar.isNotEmpty() && File(event.avatar).exists()) {
        flowRequest(m_2.x("OXAtbzBkCG01Rjtvdw==", "6RLAQAq2"), false) {
            UploadImgFlowLambda(event.avatar)(this, it) as BaseResponse<Any>?
        }.flatMapConcat {
            // If the upload reply carries no url, the chain ends with an empty flow and no update
            // request is sent.
            avatar = (it.data as? UploadedImg)?.url ?: return@flatMapConcat emptyFlow()
            update(avatar)
        }
    } else update(avatar)).catchErrors {
        updateLoading(false)
    }.collectNext {
        updateLoading(false)
        // The local name and avatar change only after the server accepts the update, so a rejected
        // reply keeps the old values.
        if (it.isValid()) {
            AppPreferences.userName = event.name
            AppPreferences.avatar = avatar
            loadUserInfo()
        }
    }
}
