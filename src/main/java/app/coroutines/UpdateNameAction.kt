/*
 * Runs a name update through flowRequest while loading is shown, and reloads only when the result
 * reports itself valid.
 */
package app.coroutines

import androidx.activity.m_2
import app.api.catchErrors
import app.api.collectNext
import app.api.flowRequest
import app.model.Action
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.BeLocatedVm

class UpdateNameAction(private val vm: BeLocatedVm, private val event: Action.Cancel) {
    suspend fun run() {
        vm.setLoading(true)
        // The error handler only clears loading, so no reload follows a failure.
        val apiRequest =
            vm.flowRequest(
                m_2.x(
                    "I3AlYRxlKmEVZRNsNnc=",
                    "RDg2gvGG"
                ), false
            ) { BeLocatedNameUpdate(vm, null)(this, it) }.catchErrors { vm.setLoading(false) }
        apiRequest.collectNext {
            vm.setLoading(false)
            if (it.isValid()) {
                vm.reload()
            }
        }
    }
}
