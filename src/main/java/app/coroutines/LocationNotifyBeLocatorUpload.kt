package app.coroutines

import androidx.activity.m_2
import logging.DebugLog
import app.state.Event
import kotlinx.coroutines.delay
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.LocationListVm

class LocationNotifyBeLocatorUpload(
    private val vm: LocationListVm
) {
    suspend fun run() {
        for (attempt in 0 until 15) {
            if (vm.trackingFinished && vm.pendingReload) {
                // message is decoded but not logged
                m_2.x("", "")
                break
            }
            delay(1000L)
        }
        vm.isTracking = false
        vm.emitEffect(Event.Flag(vm.trackingFinished))
        DebugLog.logger(m_2.x("", "")).info(
            m_2.x("", "") + vm.trackingFinished +
                m_2.x("", "") + vm.pendingReload +
                m_2.x("", "") + (System.currentTimeMillis() - vm.trackingStartMillis)
        )
    }
}
