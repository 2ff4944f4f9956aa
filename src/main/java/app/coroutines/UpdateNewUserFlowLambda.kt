/*
 * Registers the current user under the given name, using the stored name key as the user id and
 * ignoring the Boolean argument.
 */
package app.coroutines

import app.api.ApiService
import app.dao.AppPreferences

class UpdateNewUserFlowLambda(val name: String) : suspend (ApiService, Boolean) -> Any? {
    override suspend operator fun invoke(api: ApiService, flag: Boolean): Any? {
        val userID = AppPreferences.instance.getNameKey()
        return api.registerUser(userId = userID, name = name)
    }
}
