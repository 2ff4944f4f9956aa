/*
 * Coroutine body that reloads LocationListFragment's data through loadData(false).
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment

import kotlinx.coroutines.CoroutineScope

class LocationListDateLoadedLambda(private val fragment: LocationListFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.loadData(false)
    }
}
