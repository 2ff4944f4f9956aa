/*
 * Disconnects the selected user: it turns loading on, sends a request through the view model, and
 * on a valid response clears matching cache entries, resets the user's icon color, starts a
 * notification and reloads. Loading is turned off here only on an error or an invalid response.
 */
package app.coroutines

import androidx.activity.m_2
import app.api.catchErrors
import app.api.collectNext
import app.api.flowRequest
import app.model.Action
import app.util.ViewUtils
import kotlinx.coroutines.launch
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.BeLocatedVm

class BeLocatedDisconnect (
    private val vm: BeLocatedVm,
    private val select: Action.Select
) {
    suspend operator fun invoke() {
        BeLocatedVm.setLoading(vm, true)
        val user = select.user
        val flow = vm.flowRequest(
            m_2.x("LGk0Yy1uKWUxdBFsXHc=", "fbHGBGyH"),
            false,
            { BeLocatedDisconnectFlow(user).run(this) }
        )
        flow.catchErrors {
            BeLocatedVm.setLoading(vm, false)
        }.collectNext { response ->
            if (response.isValid()) {
                vm.repository.deleteCacheStartWith(m_2.x("G2UBb1phAWVRQztjEGUj", "TARFZ0Ve"))
                vm.iconColorHelper.saveIconColor(select.user.userid, false)
                // Launched as its own coroutine, so the reload below starts without waiting for
                // the notification to finish.
                ViewUtils.scope(vm).launch { BeLocatedNotifyDisconnect(select.user, vm).run() }
                vm.reload()
            } else {
                BeLocatedVm.setLoading(vm, false)
            }
        }
    }

}
