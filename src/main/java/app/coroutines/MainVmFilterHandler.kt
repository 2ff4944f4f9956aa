package app.coroutines

import androidx.activity.m_2
import androidx.lifecycle.viewModelScope
import app.api.catchErrors
import app.api.collectNext
import app.api.flowRequest
import app.dao.AppPreferences
import logging.DebugLog
import kotlinx.coroutines.launch
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.MainVm

class MainVmFilterHandler(
    private val current: String,
    private val vm: MainVm
) : (String) -> Unit {
    override fun invoke(token: String) {
        if (current != token) {
            if (AppPreferences.instance.nameKey.isNotEmpty()) {
                vm.viewModelScope.launch {
                    val flow = vm.flowRequest(m_2.x("", ""), false) {
                        _ ->
                        updateUser(AppPreferences.instance.nameKey, token = token)
                    }.catchErrors(
                        MainVmUpdateFcmToken.UpdateFcmTokenErrorHandler
                    )
                    flow.collectNext {
                        if (it.isValid()) {
                            DebugLog.info(m_2.x("", ""))
                            vm.viewModelScope.launch {
                                NotifyLocatorUpdateList(vm)()
                            }
                        }
                    }
                }

            }
        }
    }
}
