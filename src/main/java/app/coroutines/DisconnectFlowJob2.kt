/*
 * Calls updateBindPosition with the stored name key as isMaster, the given user id and status 0;
 * isMultiRequest goes unused.
 */
package app.coroutines

import app.api.ApiService
import app.dao.AppPreferences

class DisconnectFlowJob2(
    val userId: String
) {
    suspend operator fun invoke(api: ApiService, isMultiRequest: Boolean) =
        api.updateBindPosition(
            isMaster = AppPreferences.instance.getNameKey(),
            friendId = userId,
            status = 0
        )
}
