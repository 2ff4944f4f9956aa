package app.coroutines

import app.api.ApiService
import app.dao.AppPreferences
import config.Config
import config.ConfigKeys

class MapQueryBeLocatorsFlowJob(
   val queryRef: String
) {
    /**
     * Sends the name key as userid: the answer lists the people this user sees.
     */
    suspend operator fun invoke(api: ApiService, isMultiRequest: Boolean) =
        api.queryBindPosition(
            userid = AppPreferences.instance.getNameKey(),
            lang = Config[ConfigKeys.D],
            cacheMd5 = queryRef,
            useCache = isMultiRequest
        )
}
