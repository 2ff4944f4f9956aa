package app.coroutines

import app.api.ApiService
import config.Config
import config.ConfigKeys
import app.dao.AppPreferences

/**
 * Queries the bind list with the stored key as the locator; the second
 * argument keeps its default.
 */
class BeLocatorsFlowJob(private val userId: String?) {

    suspend operator fun invoke(collector: ApiService, refresh: Boolean): Any? {
        val key = AppPreferences.nameKey
        val cfg = Config.resolve(ConfigKeys.DEFAULT)
        // Key goes in the first positional argument, whereas LocatorsFlowJob passes it as
        // locatedId.
        return collector.queryBindPosition(key, config = cfg, userId = userId, refresh = refresh)
    }
}
