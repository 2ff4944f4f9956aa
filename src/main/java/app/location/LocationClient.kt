package app.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper
import app.dao.AppPreferences
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

/**
 * Fixes from the fused location client: those [LocationFilter] lets through go to [store], then [onLocationCleared]
 * is called. In the background the updates come at the report interval, else every five seconds.
 */
class LocationClient(
    context: Context,
    private val background: Boolean,
    private val tag: String,
    override val logger: Logger2,
    val store: LocationStore,
) : LocationFilter() {
    private val client = LocationServices.getFusedLocationProviderClient(context)
    var onLocationCleared: (() -> Unit)? = null

    private val callback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            result.locations.forEach { accept(it) }
        }
    }

    private fun accept(location: Location) {
        setCurrent(location)
        if (filter(location, logger) < 0) return
        setAccepted(location)
        store.location = Location(location)
        onLocationCleared?.invoke()
    }

    @SuppressLint("MissingPermission")
    fun start() {
        val interval = if (background) reportInterval() else 5000L
        logger.log(tag + interval)
        val request = LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setInterval(interval).setFastestInterval(interval)
        client.requestLocationUpdates(request, callback, Looper.getMainLooper())
    }

    /** The fused client's last known fix, or null. */
    suspend fun lastKnownLocation(): Location? = kotlinx.coroutines.suspendCancellableCoroutine { c ->
        client.lastLocation.addOnCompleteListener { c.resume(if (it.isSuccessful) it.result else null) {} }
    }

    fun stop() {
        client.removeLocationUpdates(callback)
    }

    companion object {
        /** The report interval: the one set ([AppPreferences.refreshMillis]), else five minutes. */
        @JvmStatic
        fun reportInterval(): Long = AppPreferences.refreshMillis.takeIf { it > 0 } ?: 5 * 60 * 1000L
    }
}
