package app.coroutines

import androidx.activity.m_2
import logging.DebugLog
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.LocationListVm

class LocationGoPreDay(
    private val reload: Boolean,
    private val vm: LocationListVm,
    private val dayIndex: Int,
    private val date: String,
    private val dates: List<String>
) {
    fun run() {
        if (reload) LocationListVm.sendRefreshSignal(vm, false)
        DebugLog.logger(m_2.x("", "")).info(m_2.x("", ""))
        val state = vm.stateFlow.value
        vm.setState(state.copy(dayIndex = dayIndex, date = date, dates = LocationListVm.isIndexValid(vm, dates, dayIndex)))
    }
}
