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
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.LocationListVm

suspend fun UpdateProfileSuspend(vm: LocationListVm, profile: Preference.Location2) {
    vm.setLoading(true)
    DebugLog.log(m_2.x("", "") + profile.imagePath + m_2.x("", ""))
    var imgUrl = ""
    val imagePath = profile.imagePath
    // With a new image, upload it first and then update the profile with the uploaded url
    (if (imagePath?.isNotEmpty() == true) vm.flowRequest(m_2.x("", ""), false, ImageUploadFlow(imagePath)).flatMapConcat {
        if (!it.isValid() || it.data == null) return@flatMapConcat emptyFlow()
        DebugLog.log(m_2.x("", "") + it.data!!.url + "-")
        imgUrl = it.data?.url ?: return@flatMapConcat emptyFlow()
        vm.flowRequest(m_2.x("", ""), false, ProfileUpdateFlow(vm, profile.name, imgUrl)) ?: emptyFlow()
    } else vm.flowRequest(m_2.x("", ""), false, ProfileUpdateFlow(vm, profile.name, null)))
        .catchErrors {
            vm.setLoading(false)
        }.collectNext {
            vm.setLoading(false)
            if (it.isValid()) {
                DebugLog.log(m_2.x("", ""))
                vm.emitEffect(Event.Stop)
                val user = vm.stateFlow.value.user?.copy(name = profile.name ?: "")
                    .let { updated -> if (imgUrl.isNotEmpty()) updated?.copy(imgUrl = imgUrl) else updated }
                vm.setState(vm.stateFlow.value.copy(
                    user = user
                ))

            }
        }
}
