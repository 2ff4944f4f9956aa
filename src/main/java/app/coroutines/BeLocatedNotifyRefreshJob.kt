/*
 * Sends one fixed FCM message to the token in the view model's current newUserInfo, reading the
 * state value once when invoked.
 */
package app.coroutines

import androidx.activity.StringLookup
import fenrato.locationtracker.gpstracker.familylocator.api.base.FcmMessage
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.BeLocatedVm

// Tells the locator to refresh
class BeLocatedNotifyRefreshJob(
    val vm: BeLocatedVm
) {
    suspend operator fun invoke() {
        val info = vm.stateFlow().value.newUserInfo
        // Only a null token skips the send; unlike the upload job, a blank token is not filtered
        // out here.
        if (info.token != null) {
            vm.fcmSender.sendFcmMessage(
                info.token!!,
                FcmMessage(StringLookup.lookup("H0MAX2tFM1JwUxJfNE96QRZFDEIaTi9fHUEFRR5MM1NU", "MBAz0n99")),
                null
            )
        }
    }
}
