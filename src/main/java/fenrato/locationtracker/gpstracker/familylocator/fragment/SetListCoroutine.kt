package fenrato.locationtracker.gpstracker.familylocator.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import app.dispatch.ActionHandler
import app.location.FirestoreLoader
import app.location.LocationData

class SetListCoroutine(private val fragment: LocateDetailFragment) {
    suspend fun run() {
        val locationList = FirestoreLoader.fetchDocuments(fragment.targetUser.value)
        if (locationList.isNotEmpty()) {
            fragment.trackingList = locationList as MutableList<LocationData>
            locationList.firstOrNull()?.let {
                fragment.selectedCode = it.address
            }
        }
        
        if (fragment.isAdded) {
            fragment.binding.run {
                recyclerView.layoutManager = LinearLayoutManager(fragment.requireActivity())
                recyclerView.adapter = fragment.adapter.value
                fragment.adapter.value.setOnItemChildClickListener(ActionHandler(fragment, 8))
            }
        }
    }
}
