/*
 * Requests position times between the stored user and the user in vm.userInfo, forwarding page as
 * a string and searchKey unchanged.
 */
package app.coroutines

import app.api.ApiService
import app.dao.AppPreferences
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.LocationListVm

class LocationTimeListFlow(private val vm: LocationListVm, private val page: Int, private val  searchKey: String) {
    /**
     * Returns whatever listPositionTimes returns; nothing is cached or transformed here.
     */
    suspend operator fun invoke(apiService: ApiService, skipCache: Boolean) = apiService.listPositionTimes(
        userid = AppPreferences.instance.nameKey,
        bindid = vm.userInfo.userid,
        timezone = page.toString(),
        cacheMd5 = searchKey,
        useCache = skipCache
    )
}
