/*
 * Sends a profile update for the user whose id is the stored name key, with the email value passed
 * in the phone parameter.
 */
package app.coroutines

import app.api.ApiService
import app.dao.AppPreferences

class UpdateUserFlowLambda(
    val userName: String,
    val email: String,
    val avatarUrl: String
) :
    suspend (ApiService, Boolean) -> Any? {
    /**
     * The Boolean argument is unused.
     */
    override suspend operator fun invoke(api: ApiService, flag: Boolean): Any? {
        val userID = AppPreferences.instance.getNameKey()
        return api.updateUser(
            userId = userID, name = userName,
            avatar = avatarUrl, phone = email
        )
    }
}
