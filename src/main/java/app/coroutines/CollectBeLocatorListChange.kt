/*
 * Listens on the shared public event flow and asks the main view model to query locators each time
 * an event with the expected name arrives.
 */
package app.coroutines

import androidx.activity.m_2
import app.location.RateEvents
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.MainVm

class CollectBeLocatorListChange(private val vm: MainVm) {
    suspend operator fun invoke() {
        RateEvents.publicEventFlow.collect {
            if (it.event == m_2.x("EEMMXzpFIlI9Ux1fG0USTAFDJVQ1X2ZBMUVuTBxTVA==", "iJGkv1UJ")) {
                vm.queryLocators()
            }
        }
    }
}
