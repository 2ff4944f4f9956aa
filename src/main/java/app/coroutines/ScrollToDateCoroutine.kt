package app.coroutines

import androidx.activity.m_2
import kotlin.jvm.internal.Ref
import fenrato.locationtracker.gpstracker.familylocator.mvi.state.LocationListState
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.LocationListVm

suspend fun LocationListVm.scrollToDate(
    enlargeText: Ref.ObjectRef<String?>,
    dates: List<String>,
    originY: Ref.IntRef,
) {
    DebugLog.logger(m_2.x("", "")).log(
        m_2.x("", "") + enlargeText.element +
            m_2.x("", "")
    )
    setState(
        (getState().value as LocationListState).copy(
            originX = originY.element,
            currentDate = dates[originY.element],
            weaponIsList = isIndexValid(dates, originY.element)
        )
    )
}
