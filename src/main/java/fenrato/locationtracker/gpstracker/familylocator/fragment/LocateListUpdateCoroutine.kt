/*
 * Clears the fragment's tracking user list, refills it from a job run on the IO dispatcher, and
 * passes the list to the adapter.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment

import app.dao.GetAllTrackingUsersJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LocateFragment.updateList() {
    // Clear, then refill with the loaded users
    trackingUsers.clear()
    trackingUsers.addAll(
        withContext(Dispatchers.IO, GetAllTrackingUsersJob(viewModel, null))
    )
    adapter.setNewData(trackingUsers)
}
