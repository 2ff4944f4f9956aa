/*
 * Reads a secure-settings string for the device and sends it as feedback with the fixed code 3,
 * ignoring the Boolean argument.
 */
package app.coroutines

import android.provider.Settings
import androidx.activity.m_2.x
import app.api.ApiService
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.NewUserGuideVm

class ReportErrorFlowLambda(val vm: NewUserGuideVm):
    suspend (ApiService, Boolean) -> Any? {
    override suspend operator fun invoke(api: ApiService, flag: Boolean): Any? {
        // a missing id ends up as an empty string
        val aid: String = try {
            Settings.Secure.getString(
                vm.userRepository.context.contentResolver,
                x("OG4qcgxpJl87ZA==", "eyYNcBqz")
            )
        } catch (ex: Throwable) {
            // A null result also fails the non-null String check inside the try and lands here.
            ex.printStackTrace()
            ""
        }
        return api.sendFeedback(
            3, aid
        )

    }
}
