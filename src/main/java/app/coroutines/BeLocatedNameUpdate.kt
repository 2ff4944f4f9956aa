/*
 * Callable wrapper that sends one bind-position update with the user id from the view model's
 * current state, the stored name key and newName.
 */
package app.coroutines

import app.api.ApiService
import app.dao.AppPreferences
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.BeLocatedVm

class BeLocatedNameUpdate(private val vm: BeLocatedVm, private val newName: String?) {
    suspend operator fun invoke(it: ApiService, next: Boolean) =
        it.updateBindPosition(vm.stateFlow.value.newUserInfo.userid, AppPreferences.instance.nameKey, newName)
}
