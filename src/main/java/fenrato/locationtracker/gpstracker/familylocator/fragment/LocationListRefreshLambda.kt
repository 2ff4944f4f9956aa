/*
 * A no-argument callback for the location list whose invocation does nothing.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment

class LocationListRefreshLambda(
    private val fragment: LocationListFragment
) : Function0<Unit> {
    override fun invoke() {
        // Intentionally left empty.
    }
}
