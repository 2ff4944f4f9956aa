/*
 * Sends the bind id, the stored name key and the given time to ApiService.updateBindPosition and
 * returns its result.
 */
package fenrato.locationtracker.gpstracker.familylocator.activity

import app.api.ApiService
import app.dao.AppPreferences

suspend fun updateBindRequest(service: ApiService, bindId: String, time: Long) =
    service.updateBindPosition(bindId, AppPreferences.instance.getNameKey(), testtimeline = time)
