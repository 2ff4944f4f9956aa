/*
 * Updates a bound user's name, plus its avatar when the share request's note holds a file path:
 * that file is uploaded first and the returned url is sent with the update. Loading is set before
 * any request starts.
 */
package app.coroutines

import androidx.activity.m_2
import app.api.catchErrors
import app.api.collectNext
import app.api.flowRequest
import app.model.Action
import app.dao.AppPreferences
import java.io.File
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapConcat
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.BeLocatedVm

class UpdateUserFlow(private val vm: BeLocatedVm, private val request: Action.Share)  {

    suspend operator fun invoke() {
        vm.setLoading(true)
        var img: String? = null
        // With a note set, it is uploaded first and the returned url goes along with the update
        val flow = if (request.note.isNullOrEmpty()) {
            vm.flowRequest(m_2.x("LHApYU1lIHNQchxsF3c=", "0APtYQUw"), false) {
                updateBindPosition(
                    request.user.userid, AppPreferences.nameKey,
                    username = request.title, useravatar = null
                )
            }
        } else {
            vm.flowRequest<fenrato.locationtracker.gpstracker.familylocator.api.beans.UploadedImg>(m_2.x("OXAtbzBkCG01Rjtvdw==", "6RLAQAq2"), false) {
                // The note is non-empty on this branch, so the !! holds; it is read as a local
                // file path and sent as a multipart part.
                File(request.note!!).let { f -> uploadImage(MultipartBody.Part.createFormData(m_2.x("", ""), f.name, f.asRequestBody())) }
            }.flatMapConcat {
                // An invalid upload, missing data or missing url ends the chain with an empty
                // flow, so no update request is sent.
                if (!it.isValid()) {
                    return@flatMapConcat emptyFlow()
                }
                it.data ?: return@flatMapConcat emptyFlow()
                img = it.data?.url ?: return@flatMapConcat emptyFlow()
                vm.flowRequest(m_2.x("LHApYU1lIHNQchxsF3c=", "0APtYQUw"), false) {
                    updateBindPosition(
                        request.user.userid, AppPreferences.nameKey,
                        username = request.title, useravatar = img
                    )
                } ?: emptyFlow()
            }
        }
        // Both the error handler and the collector switch loading back off; reload runs only after
        // a valid response.
        flow.catchErrors { vm.setLoading(false) }
            .collectNext {
                vm.setLoading(false)
                if (it.isValid()) {
                    vm.reload()
                }
            }
    }

}
