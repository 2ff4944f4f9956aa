package app.coroutines

import androidx.activity.m_2
import fenrato.locationtracker.gpstracker.familylocator.api.base.FcmMessage
import fenrato.locationtracker.gpstracker.familylocator.api.beans.UserInfo
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.BeLocatedVm

class BeLocatedNotifyDisconnect(
    private val info: UserInfo,
    private val vm: BeLocatedVm
) {
    suspend fun run() {
        if (info.token != null) {
            vm.fcmSender.sendFcmMessage(
                info.token!!,
                FcmMessage(m_2.x("", ""), targetUserId = info.userid),
                null
            )
        }
    }
}
