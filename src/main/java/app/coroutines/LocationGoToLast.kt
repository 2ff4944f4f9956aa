package app.coroutines

import androidx.activity.m_2
import logging.DebugLog
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.LocationListVm

class LocationGoToLast(
    private val vm: LocationListVm,
    private val index: Int,
    private val date: String?,
    private val dates: List<String>
) {
    fun run() {
        DebugLog.logger(m_2.x("", "")).info(m_2.x("", ""))
        val state = vm.stateFlow.value
        vm.setState(state.copy(dateIndex = index, dateText = date, hasPreviousDay = with(vm) { (index + 1).isIndexValid(dates) }))
    }
}
