package app.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** The device-position provider: fused location updates into [store], each one announced through [onLocationCleared]. */
@SuppressLint("MissingPermission")
class AlertDialogBuilder(
    context: Context,
    val background: Boolean,
    val tag: String,
    private val logger: Logger2,
    private val store: LocationStore,
) {
    var onLocationCleared: (() -> Unit)? = null
    private val client = LocationServices.getFusedLocationProviderClient(context)
    private val callback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            store.location = result.lastLocation ?: return
            onLocationCleared?.invoke()
        }
    }

    fun start() {
        val request = LocationRequest.create().setInterval(1000L).setFastestInterval(1000L)
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        client.requestLocationUpdates(request, callback, Looper.getMainLooper())
            .addOnFailureListener { logger.log(tag + it) }
    }

    fun stop() {
        client.removeLocationUpdates(callback)
    }

    suspend fun lastKnownLocation(): Location? = store.location ?: suspendCancellableCoroutine { cont ->
        client.lastLocation.addOnCompleteListener { cont.resume(if (it.isSuccessful) it.result else null) }
    }
}
