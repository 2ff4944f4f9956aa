/*
 * dispatch turns one API call into a cold Flow. The block runs on the IO dispatcher through
 * flowOn, and the response is checked before it is emitted. BatteryStatus reads the sticky battery
 * broadcast each time it is asked, so levels are current but never cached.
 */
package app.location

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import app.api.ApiService
import fenrato.locationtracker.gpstracker.familylocator.api.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** Runs the report requests on IO ([dispatch]) and reads the battery that a report carries ([deviceStatus]). */
class ReportHelper(context: Context, private val api: ApiService) {
    /**
     * Built on the application context, so it holds no activity.
     */
    val deviceStatus = BatteryStatus(context.applicationContext)

    fun <T> dispatch(block: suspend (ApiService) -> BaseResponse<T>): Flow<BaseResponse<T>> = flow {
        val response = block(api)
        // Runs before emit, so if it throws, the flow ends with that exception and nothing is
        // emitted.
        response.throwAPIException()
        emit(response)
    }.flowOn(Dispatchers.IO)

    class BatteryStatus(private val context: Context) {
        // A null receiver registers nothing and returns the last sticky ACTION_BATTERY_CHANGED
        // intent, or null if there is none.
        private fun battery(): Intent? = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))

        /** Battery level in percent. */
        fun getLevel(): Int {
            // With no battery intent, the level reads 0.
            val intent = battery() ?: return 0
            val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
            // Level 45 with scale 50 gives 90; a missing scale counts as 100, and a scale of 0
            // gives 0 instead of dividing.
            return if (scale > 0) intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / scale else 0
        }

        /** True while charging. */
        fun isActive(): Boolean = (battery()?.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) ?: 0) != 0
    }
}
