/*
 * Logs whether list loading has finished and copies that flag into dataLoadEnd of the list state.
 */
package app.coroutines

import androidx.activity.m_2
import logging.DebugLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import fenrato.locationtracker.gpstracker.familylocator.mvi.state.LocationListState
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.LocationListVm

class LocationListLoadEnd(private val vm: LocationListVm) {
    /**
     * Switches to Dispatchers.Main for the update, so callers on any dispatcher can call it and
     * resume once it is done.
     */
    suspend operator fun invoke(finished: Boolean) = withContext(Dispatchers.Main) {
        DebugLog.tag(m_2.x("EG8udClkBXAMZXI=", "kOKNcP2O"))
            .log(m_2.x("Dm8lZC9uL0MzbDtiUmNSIA9tAHQidCZ0Fzo=", "OCBDjKH6") + finished)
        vm.setState(
            (vm.stateFlow.value as LocationListState).copy(
                dataLoadEnd = finished,
            )
        )
    }
}
