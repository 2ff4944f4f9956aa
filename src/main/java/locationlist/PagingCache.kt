package locationlist

import fenrato.locationtracker.gpstracker.familylocator.api.beans.LocationInfo

/** The pages already loaded, by day and page, for the open location list. */
object PagingCache {
    private val pages = HashMap<String, List<LocationInfo>>()

    @JvmStatic
    fun get(): HashMap<String, List<LocationInfo>> = pages
}
