package fenrato.locationtracker.gpstracker.familylocator.fragment

import app.location.FirestoreLoader
import app.location.LocationData
import kotlinx.coroutines.delay

class UpdateDataCoroutine(private val fragment: LocateDetailFragment) {
    suspend fun run() {
        if (fragment.selectedCode.isNotEmpty()) {
            // Reading the lateinit helper fails fast if it has not been set yet.
            fragment.viewModel
        }
        while (true) {
            val locationList = FirestoreLoader.fetchDocuments(fragment.targetUser.value)
            if (locationList.isNotEmpty()) {
                fragment.trackingList = locationList as MutableList<LocationData>
                locationList.firstOrNull()?.let { firstItem ->
                    fragment.selectedCode = firstItem.address
                }
                fragment.adapter.value.setNewData(fragment.trackingList)
            }
            delay(10000)
            if (fragment.selectedCode.isNotEmpty()) {
                fragment.viewModel
            }
        }
    }
}
