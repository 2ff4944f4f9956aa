package app.coroutines

import app.api.ApiService
import config.Config
import config.ConfigKeys
import app.dao.AppPreferences

suspend fun ApiService.queryBeLocatorsFlow(refreshCache: Boolean, activeId: String?) =
    queryBindPosition(
        AppPreferences.instance.nameKey,
        config = Config.get(ConfigKeys.D),
        activeId = activeId,
        refreshCache = refreshCache
    )
