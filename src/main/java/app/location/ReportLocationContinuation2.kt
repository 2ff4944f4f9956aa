/*
 * Sends one position report through ApiService.reportPosition using the stored name and the level
 * and active state from reportHelper's deviceStatus.
 */
package app.location

import app.api.ApiService
import app.dao.AppPreferences
import fenrato.locationtracker.gpstracker.familylocator.api.beans.LocationInfo

class ReportLocationContinuation2(
    private val locationInfo: LocationInfo?,
    private val longitude_latitude: String,
    private val reportHelper: ReportHelper,
    private val timeline: Long
) {
    suspend fun invoke(
        api: ApiService
    ): Any? {
        val name = AppPreferences.instance.getNameKey()
        // Non-null values from locationInfo replace the constructor's position and first timeline.
        // The last argument is always the constructor timeline, and active is sent as 1 or 0.
        return api.reportPosition(
            name,
            locationInfo?.longitude_latitude ?: longitude_latitude,
            reportHelper.deviceStatus.getLevel(),
            if ((reportHelper.deviceStatus.isActive())) 1 else 0,
            locationInfo?.timeline ?: timeline,
            timeline
        )
    }
}
