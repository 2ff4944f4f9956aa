package fenrato.locationtracker.gpstracker.familylocator.fragment

import app.model.Selection

suspend fun MapFragment.MapTabCollector() {
    mainVm.currentPage.collect { each: String ->
        when {
            each == "MapFragment" -> {
                mapVm.select(Selection.All)
            }
        }
    }
}
