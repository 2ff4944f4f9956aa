package app.coroutines

import app.api.ApiService
import config.Config
import config.ConfigKeys
import app.dao.AppPreferences

/**
 * Queries the bind list with the stored key as the located user; the first
 * argument keeps its default.
 */
class LocatorsFlowJob(private val userId: String?) {

    suspend operator fun invoke(collector: ApiService, refresh: Boolean): Any? {
        val key = AppPreferences.nameKey
        val cfg = Config.resolve(ConfigKeys.DEFAULT)
        // Key goes in as locatedId, whereas BeLocatorsFlowJob passes it as the first positional
        // argument.
        return collector.queryBindPosition(locatedId = key, config = cfg, userId = userId, refresh = refresh)
    }
}
