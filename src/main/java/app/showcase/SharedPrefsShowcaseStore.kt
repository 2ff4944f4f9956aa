/*
 * Records which showcase keys have been displayed as booleans in a private SharedPreferences file,
 * reporting not shown by default, and reads a null key as the empty string.
 */
package app.showcase

import android.content.Context

class SharedPrefsShowcaseStore(context: Context) : ShowcaseStateStore {

    val prefs =
        context.applicationContext.getSharedPreferences(
            "PrefShowCaseView",
            Context.MODE_PRIVATE
        )

    override fun isShown(key: String?): Boolean =
        prefs.getBoolean(key ?: "", false)

    override fun markShown(key: String?) {
        prefs?.edit()?.let { editor ->
            editor.putBoolean(key, true)
            editor.apply()
        }
    }
}
