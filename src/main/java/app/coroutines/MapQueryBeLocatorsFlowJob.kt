package app.coroutines

import app.api.ApiService
import app.dao.AppPreferences
import kotlin.jvm.internal.Ref
import config.Config
import config.ConfigKeys

class MapQueryBeLocatorsFlowJob(
   val queryRef: Ref.ObjectRef<String>
) {
    /**
     * Reads queryRef.element on every call and sends the name key as isBind rather than isMaster.
     */
    suspend operator fun invoke(api: ApiService, isMultiRequest: Boolean) =
        api.queryBindPosition(
            isBind = AppPreferences.instance.getNameKey(),
            google = Config[ConfigKeys.D],
            queryKey = queryRef.element,
            isMultiRequest = isMultiRequest
        )
}
