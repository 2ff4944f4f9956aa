/*
 * Retries failed paging loads on the list's adapter, and does nothing if no adapter exists yet.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment

class LocationListRetryAction(
    private val fragment: LocationListFragment,
) : () -> Unit {

    override fun invoke() {
        val adapter = fragment.locationAdapter ?: return
        adapter.retry()
    }
}
