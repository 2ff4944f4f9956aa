package app.coroutines

import app.api.ApiService
import app.dao.AppPreferences

/**
 * Calls [ApiService.registerUser] with the stored key for the given user;
 * the second argument keeps its default.
 */
class BeLocatorsTokenFlowJob(private val userId: String?) {

    suspend operator fun invoke(collector: ApiService, refresh: Boolean): Any? {
        val key = AppPreferences.nameKey
        // The refresh flag and a possibly null userId are forwarded unchanged.
        return collector.registerUser(key, userId = userId, refresh = refresh)
    }
}
