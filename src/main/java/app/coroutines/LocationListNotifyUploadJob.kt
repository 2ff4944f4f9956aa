/*
 * Sends a fixed FCM message to the view model's userInfo token through its apiService. It logs the
 * token before sending, and the send's callback then logs whether delivery succeeded. A missing
 * token ends the job before any logging or sending.
 */
package app.coroutines

import androidx.activity.StringLookup
import app.location.MainThreadHolder
import logging.DebugLog
import fenrato.locationtracker.gpstracker.familylocator.api.base.FcmMessage
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.LocationListVm

// Asks the located member to upload its location
class LocationListNotifyUploadJob(
    val vm: LocationListVm
) {
    suspend operator fun invoke() {
        val token = vm.userInfo.token
        // isNullOrBlank rejects null, empty and whitespace-only tokens alike, so none of them
        // reach the log or the send.
        if (token.isNullOrBlank()) {
            return
        }

        DebugLog.tag(StringLookup.decode("FW8uYU1pGm55aSl0", "KaKNsHpA"))
            .log(StringLookup.decode("H28saQF5U3QzcjBlRyBNbwFlBzog", "TWqXgsX8") + token)
        vm.apiService.sendFcmMessage(
            token,
            FcmMessage(
                StringLookup.decode(
                    "EEMMXyZPMEk-WQpCHF8BTw1BME8iX2RFYU8ZVDtJOU0TRAhBPEUoWQ==",
                    "OcOR1Kdt"
                )
            )
        ) { success ->
            MainThreadHolder.log(
                StringLookup.decode("s4_Q6eiBAmMV6dWavp_oIA==", "rnr1nM3G"),
                if (success) {
                    // Picked when the callback's success flag is true; the other branch is logged
                    // on failure.
                    StringLookup.decode("sIjR5eKf", "RV4hn8JC")
                } else {
                    StringLookup.decode("r6TC6MGl", "4HJsurnI")
                }
            )
        }
    }
}
