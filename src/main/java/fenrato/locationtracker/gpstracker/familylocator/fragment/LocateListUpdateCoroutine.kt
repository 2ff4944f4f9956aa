package fenrato.locationtracker.gpstracker.familylocator.fragment

import app.dao.GetAllTrackingUsersJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LocateFragment.updateList() {
    // Load the users on the IO dispatcher first.
    val loaded = withContext(Dispatchers.IO, GetAllTrackingUsersJob(viewModel, null))
    // Clear, then refill with the loaded users
    trackingUsers.clear()
    trackingUsers.addAll(loaded)
    adapter.setNewData(trackingUsers)
}
