/*
 * Shows a Google MapView with a single marker and a loading overlay on top. The constructor
 * inflates the layout, forwards onCreate to the MapView and calls getMapAsync with this view as
 * the callback. When i runs, it stores the a7.b_2 map, applies a map type chosen from
 * LocationSettings, draws the marker for currentLatLng and removes the overlay after 1 s.
 */
package fenrato.locationtracker.gpstracker.familylocator.view

import a7.e_2
import android.content.Context
import android.os.RemoteException
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.datastore.kotpref.u_2
import app.location.BitmapHelper
import app.location.LocationSettings
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import fenrato.locationtracker.gpstracker.familylocator.R
import ui.binding.GroupPairBinding

class SimpleMapWithLoadingView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), a7.d_2 {
    private lateinit var binding: GroupPairBinding
    /**
     * Null until i runs, so updateMarker does nothing before then.
     */
    private var googleMap: a7.b_2? = null
    /**
     * Created once by updateMarker and reused for later positions.
     */
    private var marker: c7.a_2? = null
    var currentLatLng: LatLng? = null
    private var mapReady = false

    init {
        binding = GroupPairBinding.inflate(LayoutInflater.from(context))
        // onCreate is forwarded with no saved state before getMapAsync(this) registers this view.
        addView(binding.root)
        (binding.topView as MapView).onCreate(null)
        (binding.topView as MapView).getMapAsync(this)
    }

    /**
     * Callers set currentLatLng first; while it is null, nothing happens.
     */
    fun updateMarker() {
        currentLatLng?.let { latLng ->
            googleMap?.c(e_2.u(latLng))
            // An existing marker is passed latLng through a; otherwise one is built from the
            // img_position5 bitmap.
            marker?.let { mar ->
                mar.a(latLng)
            } ?: run {
                //initial
                val options = BitmapHelper.getBitmap(context, R.drawable.img_position5)?.let {
                    val markerOptions = MarkerOptions()
                    markerOptions.e = 0.5f
                    markerOptions.f = 0.5f
                    markerOptions.d = u_2.k(it)
                    markerOptions
                }

                options?.let { markerOptions ->
                    markerOptions.i = true
                    markerOptions.a = latLng
                    // marker stays null if googleMap or the bitmap is null, so the next call tries
                    // again.
                    marker = googleMap?.a(markerOptions)
                }
            }
        }
    }

    override fun i(googleMap: a7.b_2) {
        mapReady = true
        MapsInitializer.initialize(context.applicationContext)
        this.googleMap = googleMap
        // 1: normal map, 4: hybrid map
        val mapType = if (LocationSettings.getCountPref().count == 0) {
            1
        } else {
            4
        }
        // Example: a count of 0 selects 1 and a count of 3 selects 4. The checked RemoteException
        // is rethrown wrapped in the unchecked RuntimeRemoteException.
        try {
            googleMap.a.G(mapType)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        // Draws any position set before the map became available.
        updateMarker()
        // The loading overlay stays for 1 s after the map is ready.
        postDelayed({
            binding.mapLoadingView.visibility = View.GONE
        }, 1000)
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
