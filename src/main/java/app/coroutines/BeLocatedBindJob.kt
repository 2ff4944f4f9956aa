/*
 * The job reads the view model's state and sets its loading flag around one bind request, built by
 * flowRequest with BeLocatedBindFlow. Only a valid response runs the success steps.
 */
package app.coroutines

import androidx.activity.m_2
import app.api.catchErrors
import app.api.collectNext
import app.api.flowRequest
import app.dao.AppPreferences
import logging.DebugLog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.BeLocatedVm
import app.state.UiState
import app.util.ViewUtils.scopeOf

/**
 * Binds with the entered invite code. On success it enables location upload,
 * stores the current time if none is stored yet and reports the last known
 * location after a short wait.
 */
class BeLocatedBindJob(private val vm: BeLocatedVm) {

    suspend fun run() {
        // Without an invite code nothing is sent and the loading flag is never set.
        if (vm.stateFlow.value.newUserInfo.invitecode.isEmpty()) return

        vm.setState(vm.stateFlow.value.copy(isLoading = true))

        val stream = vm.flowRequest(m_2.x("N2k7ZBFsIHc=", "tWUUWONH"), false) { refresh ->
            BeLocatedBindFlow(vm)(this, refresh)
        }

        val errorStream = stream.catchErrors {
            vm.setState(vm.stateFlow.value.copy(isLoading = false))
        }
        errorStream.collectNext {
            // Loading is cleared before the validity check, so an invalid response also ends
            // loading, just as an error does above.
            vm.setState(vm.stateFlow.value.copy(isLoading = false))
            if (!it.isValid()) return@collectNext

            AppPreferences.setEnabled(true)
            DebugLog.log(m_2.x("dC1gLRQtWC0YLSllFmQZZiFtfi1-LS0=", "vA9aSVZQ"))
            // Launched in its own scope, so the refresh does not wait for the delay below.
            scopeOf(vm).launch { BeLocatedNotifyRefreshJob(vm)() }
            vm.emitEffect(UiState.Failure(vm.stateFlow.value.newUserInfo.username))

            // Zero means unset, so a time stored earlier is kept.
            if (AppPreferences.installTime == 0L) {
                AppPreferences.installTime = System.currentTimeMillis()
            }
            delay(2000)
            val reporter = vm.reporter
            // With no last location, nothing is uploaded.
            reporter.tracker.lastLocation?.let { reporter.uploadLocation(it) }
        }
    }
}
