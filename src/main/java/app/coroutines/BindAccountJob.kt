package app.coroutines

import androidx.activity.m_2
import app.api.catchErrors
import app.api.collectNext
import app.api.flowRequest
import app.model.Token
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.MeVm

suspend fun MeVm.bindAccount(account:Token.Expired){
    updateLoading(true)
    flowRequest(m_2.x("LHApYU1lIHNQchxsF3c=", "RkE8HavF"), false) {
        bindAccountSuspend(null)
    }.catchErrors {
        updateLoading(false)
    }.collectNext {
        updateLoading(false)
    }
}
