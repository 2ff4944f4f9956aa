package app.maps.stub

import com.google.android.gms.maps.GoogleMap
import fenrato.locationtracker.gpstracker.familylocator.fragment.MapFragment

class CameraMoveStartedStub(private val fragment: MapFragment) : GoogleMap.OnCameraMoveStartedListener {

    override fun onCameraMoveStarted(reason: Int) {
        // Only reason 1 (a gesture) turns following off. Other reasons leave followMyLocation unchanged.
        if (reason == 1) {
            fragment.followMyLocation = false
        }
    }
}
