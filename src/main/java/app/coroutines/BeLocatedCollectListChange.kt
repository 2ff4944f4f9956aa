/*
 * Reloads the view model whenever a matching event arrives on the shared event flow.
 */
package app.coroutines

import androidx.activity.m_2
import app.location.RateEvents
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.BeLocatedVm

class BeLocatedCollectListChange (private val vm: BeLocatedVm) {
    suspend  operator fun invoke() {
        // Suspends while the flow emits; an event equal to either value below triggers a reload.
        RateEvents.publicEventFlow.collect {
            if (it.event == m_2.x("EEMMXzpFIlI9Ux1fG0USTAFDJVQ1X2ZBcUVnTApTVA==", "zYLU68Cb") ||
                it.event == m_2.x("H0MAX31JJkN6ThRFO1RmVwtUG18RRTRMDkMxVCZS", "Apipn85T")
            ) {
                vm.reload()
            }
        }
    }
}
