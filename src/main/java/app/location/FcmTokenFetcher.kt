package app.location

import app.dao.AppPreferences

/** Hands out the push token. Firebase Messaging is not in the build, so this is the stored token ("" when none came). */
class FcmTokenFetcher {
    fun fetchFcmToken(callback: ((String) -> Unit)?) {
        callback?.invoke(AppPreferences.tokenKey)
    }
}
