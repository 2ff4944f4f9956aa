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
        val flow = vm.flowRequest(m_2.x("PWk-Y1ZuG2VWdBxsF3c=", "p995rdJC"), false) { api, _ ->
            api.updateUser(
                AppPreferences.nameKey,
                vm.getUloginfo().userid,
                status = 0
            )
        }
        // Errors are caught with an empty handler, so a failed request emits no effect and clears
        // nothing.
        val stream = catchErrors(flow) {}
        collectNext(stream) { response ->
            if (!response.isValid()) return@collectNext
            // The FCM message goes out only when a non-empty token is stored; the cleanup below
            // runs either way.
            if (vm.getUloginfo().token?.isNotEmpty() == true) {
                val stub = FcmMessage(
                    messageType = m_2.x("H0MAX31JJkN6ThRFO1RmVwtUG18RRTRMFkMSVDZS", "YSyYJp9d"),
                    uuid = vm.getUloginfo().userid
                )
                vm.apiService.sendMessage(vm.getUloginfo().token!!, stub, null)
            }
            val prefix = m_2.x("FW8uYU1vB0NUYzJlIw==", "RsSpfjcL")
            // Drops every cache entry whose key starts with this prefix.
            vm.session.deleteCacheStartWith(prefix)
            vm.repository.saveIconColor(vm.getUloginfo().userid, true)
            // Emitted only after cleanup, for valid responses.
            vm.emitEffect(Event.Start)
        }
    }
}
