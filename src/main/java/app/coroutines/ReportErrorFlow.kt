/*
 * Sends an error report through the guide view model as a flow request, then writes a log line
 * only when the returned response is valid; an invalid response only skips the log.
 */
package app.coroutines

import androidx.activity.m_2
import app.api.collectNext
import app.api.flowRequest
import app.log.log
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.NewUserGuideVm

class ReportErrorFlow(private val vm: NewUserGuideVm) {
    suspend operator fun invoke() {
        flowRequest(vm, m_2.x("K2U9b0t0MHJHbyhGFG93", "asKTv6Uq"), false) {
            vm.uploadErrorReport(it)
        }.collectNext {
            if (it.isValid()) {
                log(m_2.x("ey1sLRplFG8KdHVlK3Iicm5zEWMTZUVzHi1hLQ==", "uh8T3Ltt"))
            }
        }
    }
}
