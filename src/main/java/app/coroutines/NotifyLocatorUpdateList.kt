package app.coroutines

import androidx.activity.m_2
import app.api.collectNext
import app.api.flowRequest
import app.codec.ParamEncoder
import config.Config
import config.ConfigKeys
import app.dao.AppPreferences
import fenrato.locationtracker.gpstracker.familylocator.api.base.FcmMessage
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.MainVm

class NotifyLocatorUpdateList(
    private val vm: MainVm,
) {
    suspend operator fun invoke() {
        // Notify the locators first, then the located users
        val query1 = ParamEncoder.encode(m_2.x("", "") + AppPreferences.instance.getNameKey() + m_2.x("", "") + Config[ConfigKeys.D].toString())
        vm.flowRequest(m_2.x("", ""), false) { MainQueryTokenFlow(query1)(this, it) }
            .collectNext { result ->
                if(result.isValid() && result.data != null) {
                    val users = result.data
                    if (users != null) {
                        val token = users.map { it.token }.joinToString(m_2.x("", ""))
                        vm.messenger.sendFcmMessage(token, FcmMessage(m_2.x("", "")), null)
                    }
                }
            }
        
        val query2 = ParamEncoder.encode(m_2.x("", "") + AppPreferences.instance.getNameKey() + m_2.x("", "") + Config[ConfigKeys.D].toString())
        val flow = vm.flowRequest(m_2.x("", ""), false) { BeLocatorsTokenFlowJob(query2)(this, it) }
        flow.collectNext { result ->
            if(result.isValid() && result.data != null) {
                val users = result.data
                if (users != null) {
                    val token = users.map { it.token }.joinToString(m_2.x("", ""))
                    vm.messenger.sendFcmMessage(token, FcmMessage(m_2.x("", "")), null)
                }
            }
        }
    }
}
