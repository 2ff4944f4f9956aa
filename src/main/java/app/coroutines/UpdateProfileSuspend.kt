package app.coroutines

import androidx.activity.m_2
import app.api.catchErrors
import app.api.collectNext
import app.api.flowRequest
import app.model.Preference
import app.state.Event
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapConcat
import logging.DebugLog
import app.dao.AppPreferences
import java.io.File
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.LocationListVm

suspend fun UpdateProfileSuspend(vm: LocationListVm, profile: Preference.Location2) {
    vm.setLoading(true)
    DebugLog.log(m_2.x("", "") + profile.imagePath + m_2.x("", ""))
    var imgUrl = ""
    val imagePath = profile.imagePath
    // With a new image, upload it first and then update the profile with the uploaded url
    (if (imagePath?.isNotEmpty() == true) vm.flowRequest(m_2.x("", ""), false) { File(imagePath).let { f -> uploadImage(MultipartBody.Part.createFormData(m_2.x("", ""), f.name, f.asRequestBody())) } }.flatMapConcat {
        if (!it.isValid() || it.data == null) return@flatMapConcat emptyFlow()
        DebugLog.log(m_2.x("", "") + it.data!!.url + "-")
        imgUrl = it.data?.url ?: return@flatMapConcat emptyFlow()
        vm.flowRequest(m_2.x("", ""), false) { updateBindPosition(AppPreferences.nameKey, vm.userInfo.userid, bindname = profile.name, bindavatar = imgUrl) } ?: emptyFlow()
    } else vm.flowRequest(m_2.x("", ""), false) { updateBindPosition(AppPreferences.nameKey, vm.userInfo.userid, bindname = profile.name, bindavatar = null) })
        .catchErrors {
            vm.setLoading(false)
        }.collectNext {
            vm.setLoading(false)
            if (it.isValid()) {
                DebugLog.log(m_2.x("", ""))
                vm.emitEffect(Event.Stop)
                val user = vm.stateFlow.value.user?.copy(username = profile.name ?: "")
                    .let { updated -> if (imgUrl.isNotEmpty()) updated?.copy(avatar = imgUrl) else updated }
                vm.setState(vm.stateFlow.value.copy(
                    user = user
                ))

            }
        }
}
