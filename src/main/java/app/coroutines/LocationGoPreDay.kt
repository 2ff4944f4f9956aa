package app.coroutines

import androidx.activity.m_2
import logging.DebugLog
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.LocationListVm

class LocationGoPreDay(
    private val reload: Boolean,
    private val vm: LocationListVm,
    private val dayIndex: Int,
    private val date: String?,
    private val dates: List<String>
) {
    fun run() {
        if (reload) vm.sendRefreshSignal(false)
        DebugLog.logger(m_2.x("", "")).info(m_2.x("", ""))
        val state = vm.stateFlow.value
        vm.setState(state.copy(dateIndex = dayIndex, dateText = date, hasPreviousDay = with(vm) { (dayIndex + 1).isIndexValid(dates) }))
    }
}
