/*
 * Runs a user update request from the MeVm while showing a loading state, and turns that state off
 * whether the request fails or returns a result.
 */
package app.coroutines

import androidx.activity.m_2
import app.api.catchErrors
import app.api.collectNext
import app.api.flowRequest
import app.dao.AppPreferences
import app.model.Token
import fenrato.locationtracker.gpstracker.familylocator.api.BaseResponse
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.MeVm

suspend fun MeVm.bindAccount(account:Token.Expired){
    // Turned on before the request; both branches below turn it off, so the indicator is never
    // left on.
    updateLoading(true)
    flowRequest(m_2.x("LHApYU1lIHNQchxsF3c=", "RkE8HavF"), false) {
        @Suppress("UNCHECKED_CAST") (updateUser(AppPreferences.userId, account = null) as BaseResponse<Any>)
    }.catchErrors {
        updateLoading(false)
    }.collectNext {
        updateLoading(false)
    }
}
