/*
 * Starts or stops ForegroundService to match the flag, and checks isServiceRunning first so
 * repeated calls with the same value do nothing.
 */
package app.location

import android.app.Application
import android.content.Intent
import fenrato.locationtracker.gpstracker.familylocator.service.ForegroundService

class ForegroundServiceToggler(private val context: Application) {

    fun toggleForegroundService(isEnabled: Boolean) {
        if (isEnabled) {
            val isRunning = ForegroundService.isServiceRunning(context)
            if (!isRunning) {
                ForegroundService.startForegroundCommand(context, null)
            }
            return
        }
        val isRunning2 = ForegroundService.isServiceRunning(context)
        if (isRunning2) {
            // The service is stopped through the application context, and only if it was running.
            context.stopService(Intent(context, ForegroundService::class.java))
        }
    }
}
