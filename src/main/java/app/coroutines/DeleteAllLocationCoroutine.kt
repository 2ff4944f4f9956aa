/*
 * Deletes the user's stored positions on the server through the list view model. On a valid reply
 * it empties the paging cache and resets the date selection.
 */
package app.coroutines

import androidx.activity.m_2
import app.api.catchErrors
import app.api.collectNext
import app.api.flowRequest
import app.dao.AppPreferences
import app.state.Event
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.LocationListVm
import locationlist.PagingCache

suspend fun DeleteAllLocationCoroutine(vm: LocationListVm) {
    // Loading is turned off again on both the error path and the reply path.
    vm.setLoading(true)
    vm.flowRequest(m_2.x("", ""), false) { deletePosition(AppPreferences.nameKey, vm.userInfo.userid) }
        .catchErrors { vm.setLoading(false) }
        .collectNext {
            vm.setLoading(false)
            if (it.isValid()) {
                PagingCache.get().clear()
                // dateIndex -1, no date text and an empty dateList leave no day selected; the
                // Pause event is emitted after that.
                vm.setState(vm.stateFlow.value.copy(dateIndex = -1, dateText = null, hasPreviousDay = false, dateList = emptyList()))
                vm.emitEffect(Event.Pause)
            }
        }
}
