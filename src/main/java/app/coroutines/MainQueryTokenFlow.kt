/*
 * Queries a token through ApiService for the stored user id, passing the token as cacheMd5 and the
 * skip flag as useCache.
 */
package app.coroutines

import app.api.ApiService
import app.dao.AppPreferences

class MainQueryTokenFlow(private val token: String) {
    suspend operator fun invoke(apiService: ApiService, skipCahce: Boolean) =
        apiService.queryToken(
            bindid = AppPreferences.instance.nameKey,
            cacheMd5 = token,
            useCache= skipCahce
        )
}
