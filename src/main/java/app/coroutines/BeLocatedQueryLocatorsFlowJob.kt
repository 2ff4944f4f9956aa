/*
 * Wraps a queryBindPosition call that sends the stored name key as bindid, the configured language
 * and the cache hash from a shared Ref. The Ref's element is read at each call, and caching is on
 * only for multi-requests.
 */
package app.coroutines

import app.api.ApiService
import app.dao.AppPreferences
import kotlin.jvm.internal.Ref
import config.Config
import config.ConfigKeys

class BeLocatedQueryLocatorsFlowJob(
    val queryRef: Ref.ObjectRef<String>
) {
    suspend operator fun invoke(api: ApiService, isMultiRequest: Boolean) =
        api.queryBindPosition(
            bindid = AppPreferences.instance.getNameKey(),
            lang = Config[ConfigKeys.D],
            cacheMd5 = queryRef.element,
            useCache = isMultiRequest
        )
}
