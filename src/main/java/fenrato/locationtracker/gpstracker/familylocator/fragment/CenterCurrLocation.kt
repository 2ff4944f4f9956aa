/*
 * Centers the map on the cached location, resolving one only when none is cached.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment

internal suspend fun MapFragment.moveCurrLocationToCenter() {
    updateMyLocation(
        lastLocation ?: resolveLastLocation(),
        true
    )
}
