/*
 * Sends a token to the API's registerUser call with the device's model name, passing null as the
 * first argument.
 */
package helpers

import android.os.Build
import app.api.ApiService

class RemoteMessageHelper(private val api: ApiService) {
    suspend fun register(token: String) = api.registerUser(null, Build.MODEL, token)
}
