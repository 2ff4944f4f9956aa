/*
 * Describes one string preference for Jetpack DataStore: its name becomes a typed key on each
 * call, and the default and synchronous flag go back unchanged.
 */
package app.prefstore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

class StringPref(
    private val key: String,
    private val defaultValue: String,
    private val synchronous: Boolean
) : PrefEntry<String>() {
    override fun getPreferencesKey(): Preferences.Key<String> = stringPreferencesKey(key)

    override fun getKey() = key

    override fun getDefaultValue() = defaultValue

    override fun isSynchronous() = synchronous
}
