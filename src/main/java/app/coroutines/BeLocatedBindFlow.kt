/*
 * Sends a bind request through ApiService, combining three AppPreferences values with the invite
 * code from the view model's current state.
 */
package app.coroutines

import app.api.ApiService
import app.dao.AppPreferences
import fenrato.locationtracker.gpstracker.familylocator.mvi.state.BeLocatedState
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.BeLocatedVm

class BeLocatedBindFlow(private val vm: BeLocatedVm) {
    /**
     * Requires the state to be a BeLocatedState; any other type throws ClassCastException.
     */
    suspend operator fun invoke(apiService: ApiService, skipCahce: Boolean) =
        apiService.bindPosition(
            bindid = AppPreferences.instance.nameKey ,
            bindname = AppPreferences.instance.hostKey ,
            invitecode = (vm.stateFlow.value as BeLocatedState).newUserInfo.invitecode,
            bindavatar = AppPreferences.instance.portKey
        )
}
