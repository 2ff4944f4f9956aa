package app.location

import app.api.ApiService
import app.dao.AppPreferences

/**
 * Reports [errorCode] together with the user's nick name.
 */
suspend fun ApiService.reportErrorAction(errorCode: Int): Any? {
    val firstName = AppPreferences.nick_name
    return bindPosition(errorCode, firstName)
}
