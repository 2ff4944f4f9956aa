/*
 * Suspending wrapper that reloads the fragment's list data, passing true.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment

internal class LocationListLoadSuspend(
    private val fragment: LocationListFragment
) {

    suspend fun run() {
        fragment.loadData(true)
    }
}
