/*
 * Passes the chosen integer map type on to the map fragment's setMapType.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment

class MapZoomLambda(
    private val fragment: MapFragment
) : Function1<Int, Unit> {
    override fun invoke(type: Int) {
        fragment.setMapType(type)
    }
}
