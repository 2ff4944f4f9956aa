package app.coroutines

import androidx.activity.m_2
import app.api.collectNext
import app.api.flowRequest
import app.dao.AppPreferences
import app.model.Action
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.BeLocatedVm

suspend fun BeLocatedVm.removeFromList(item: Action.Edit) {
    item.user.apply {
        flowRequest(m_2.x("", ""), false) {
            deletePosition(userid, AppPreferences.instance.nameKey)
        }.collectNext {
            if (it.isValid()) {
                appRepository.deleteCacheStartWith(m_2.x("", ""))
                iconColorHelper.saveIconColor(item.user.userid, false)
                reloadList()
            }
        }
    }
}
