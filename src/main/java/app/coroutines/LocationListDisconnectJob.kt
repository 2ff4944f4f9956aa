/*
 * The job sends an unbind update with relation 0 for the listed user and drops every error without
 * notice. Only a valid response runs the follow-up steps, and it runs them in order.
 */
package app.coroutines

import androidx.activity.m_2
import app.api.catchErrors
import app.api.collectNext
import app.api.flowRequest
import app.dao.AppPreferences
import fenrato.locationtracker.gpstracker.familylocator.api.base.FcmMessage
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.LocationListVm
import app.state.Event

/**
 * Runs the disconnect request and, once the server accepts it, sends an FCM
 * message when a token is known, clears the cached entries and emits [Event.Start].
 */
class LocationListDisconnectJob(private val vm: LocationListVm) {

    suspend fun run() {
        val flow = vm.flowRequest(m_2.x("PWk-Y1ZuG2VWdBxsF3c=", "p995rdJC"), false) {
            updateBindPosition(
                AppPreferences.nameKey,
                vm.userInfo.userid,
                relation = 0
            )
        }
        // The empty handler drops failures, so an error causes no state change or effect.
        val stream = flow.catchErrors {}
        stream.collectNext { response ->
            if (!response.isValid()) return@collectNext
            // A null or empty token skips the FCM message, but the cache and effect steps still
            // run.
            if (vm.userInfo.token?.isNotEmpty() == true) {
                val stub = FcmMessage(
                    event = m_2.x("H0MAX31JJkN6ThRFO1RmVwtUG18RRTRMFkMSVDZS", "YSyYJp9d"),
                    targetUserId = vm.userInfo.userid
                )
                vm.apiService.sendFcmMessage(vm.userInfo.token!!, stub, null)
            }
            val prefix = m_2.x("FW8uYU1vB0NUYzJlIw==", "RsSpfjcL")
            // Cache entries with this prefix are removed before Event.Start is emitted.
            vm.session.deleteCacheStartWith(prefix)
            vm.repository.saveIconColor(vm.userInfo.userid, true)
            vm.emitEffect(Event.Start)
        }
    }
}
