package app.coroutines

import app.api.ApiService
import app.dao.AppPreferences
import fenrato.locationtracker.gpstracker.familylocator.api.BaseResponse
import fenrato.locationtracker.gpstracker.familylocator.api.beans.UserInfo

/**
 * Calls [ApiService.queryToken] with the stored key for the given user;
 * the second argument keeps its default.
 */
class BeLocatorsTokenFlowJob(private val userId: String?) {

    suspend operator fun invoke(collector: ApiService, refresh: Boolean): BaseResponse<List<UserInfo>>? {
        val key = AppPreferences.nameKey
        // The refresh flag and a possibly null userId are forwarded unchanged.
        return collector.queryToken(key, cacheMd5 = userId, useCache = refresh)
    }
}
