package app.coroutines

import androidx.activity.m_2
import kotlin.jvm.internal.Ref
import logging.DebugLog
import fenrato.locationtracker.gpstracker.familylocator.mvi.state.LocationListState
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.LocationListVm

suspend fun LocationListVm.scrollToDate(
    enlargeText: Ref.ObjectRef<String>,
    dates: List<String>,
    originY: Ref.IntRef,
) {
    DebugLog.logger(m_2.x("", "")).log(
        m_2.x("", "") + enlargeText.element +
            m_2.x("", "")
    )
    setState(
        (stateFlow.value as LocationListState).copy(
            dateIndex = originY.element,
            dateText = dates[originY.element],
            hasPreviousDay = (originY.element + 1).isIndexValid(dates)
        )
    )
}
