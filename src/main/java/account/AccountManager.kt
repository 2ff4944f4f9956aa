package account

import app.dao.AppPreferences

/** The own account: its family id is the user id that registration stored. */
class AccountManager {
    fun getFamilyId(): String = AppPreferences.nameKey

    companion object {
        @JvmStatic
        val instance = AccountManager()
    }
}
