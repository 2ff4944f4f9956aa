package app.coroutines

import androidx.activity.m_2
import app.api.catchErrors
import app.api.collectNext
import app.api.flowRequest
import app.dao.AppPreferences
import kotlinx.coroutines.delay
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.MapVm
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun MapVm.mapRegister() {
    if (AppPreferences.instance.nameKey.isNotEmpty()) return

    val token = AppPreferences.instance.tokenKey.ifEmpty {
        suspendCoroutine { cont ->
            mapRepository.fetchFcmToken { cont.resume(it) }
        }
    }

    flowRequest(m_2.x("", ""), false) {
        val l: MutableList<String> = arrayListOf(
            m_2.x("", ""),
            m_2.x("", ""),
            m_2.x("", ""),
            m_2.x("", ""),
            m_2.x("", ""),
            m_2.x("", ""),
            m_2.x("", ""),
            m_2.x("", ""),
            m_2.x("", ""),
            m_2.x("", ""),
            m_2.x("", ""),
            m_2.x("", ""),
            m_2.x("", ""),
            m_2.x("", "")
        )
        // Four random picks from the list above form the generated value
        val str = StringBuffer()
        for (i in 0..3) {
            str.append(l.random())
        }
        AppPreferences.instance.hostKey = str.toString()
        registerUser(str.toString(), locationSource.deviceName(), token)
    }.catchErrors { }.collectNext {
        if (it.isValid()) {
            val data = it.data ?: return@collectNext
            AppPreferences.instance.nameKey = data.userid
            AppPreferences.instance.userKey = data.invitecode
            delay(100)
            queryBeLocators()
        }
    }
}
