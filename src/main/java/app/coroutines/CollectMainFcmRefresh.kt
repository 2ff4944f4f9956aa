/*
 * Listens on the shared public event flow and, for each event whose name matches the expected key,
 * has the main view model query be-locators.
 */
package app.coroutines

import androidx.activity.m_2
import app.location.RateEvents
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.MainVm

class CollectMainFcmRefresh(private val vm: MainVm) {
    suspend operator fun invoke() {
        RateEvents.publicEventFlow.collect {
            if (it.event == m_2.x("EEMMXzpFIlI9Ux1fFU8OQRpFO0I5TnJfNEElRQhMOVNU", "dXGOdbWp")) {
                vm.queryBeLocators()
            }
        }
    }
}
