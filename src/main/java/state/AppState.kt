package state

import app.dao.AppPreferences

/** Whether the app has a registered user, so that its lists can be asked for. */
object AppState {
    fun isReady() = AppPreferences.userId.isNotEmpty()
}
