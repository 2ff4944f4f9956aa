package app.coroutines

import androidx.activity.m_2
import app.api.collectNext
import app.api.flowRequest
import app.config.IntervalConfig
import app.config.IntervalType
import app.crypto.QueryCipher
import app.dao.AppPreferences
import fenrato.locationtracker.gpstracker.familylocator.api.base.FcmMessage
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.MainVm

class NotifyLocatorUpdateList(
    private val vm: MainVm,
) {
    suspend operator fun invoke() {
        // Notify the locators first, then the located users
        val query1 = QueryCipher.noEncrypt(m_2.x("", "") + AppPreferences.instance.getNameKey() + m_2.x("", "") + IntervalConfig.getHideLocationInterval(IntervalType.HIDE_LOCATION).toString())
        vm.flowRequest(m_2.x("", ""), false, MainQueryTokenFlow(query1))
            .collectNext { result ->
                if(result.isValid() && result.data != null) {
                    val users = result.data
                    if (users != null) {
                        val token = users.map { it.token }.joinToString(m_2.x("", ""))
                        vm.messenger.sendFcmMessage(token, FcmMessage(m_2.x("", "")), null)
                    }
                }
            }
        
        val query2 = QueryCipher.noEncrypt(m_2.x("", "") + AppPreferences.instance.getNameKey() + m_2.x("", "") + IntervalConfig.getHideLocationInterval(IntervalType.HIDE_LOCATION).toString())
        val flow = vm.flowRequest(m_2.x("", ""), false, BeLocatorsTokenFlowJob(query2))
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
