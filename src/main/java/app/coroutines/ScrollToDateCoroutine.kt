package app.coroutines

import androidx.activity.m_2
import kotlin.jvm.internal.Ref
import logging.DebugLog
import fenrato.locationtracker.gpstracker.familylocator.mvi.state.LocationListState
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.LocationListVm

suspend fun LocationListVm.scrollToDate(
    date: Ref.ObjectRef<String>,
    dates: List<String>,
    index: Ref.IntRef,
) {
    DebugLog.logger(m_2.x("", "")).log(
        m_2.x("", "") + date.element +
            m_2.x("", "")
    )
    setState(
        (stateFlow.value as LocationListState).copy(
            dateIndex = index.element,
            dateText = dates[index.element],
            hasPreviousDay = (index.element + 1).isIndexValid(dates)
        )
    )
}
