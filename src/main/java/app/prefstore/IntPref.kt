/*
 * Int-typed PrefEntry that returns its constructor values and builds an int DataStore key from the
 * key name.
 */
package app.prefstore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey

class IntPref(
    private val defaultValue: Int,
    private val key: String,
    private val synchronous: Boolean
) : PrefEntry<Int>() {
    override fun getPreferencesKey(): Preferences.Key<Int> = intPreferencesKey(key)

    override fun getKey() = key

    override fun getDefaultValue() = defaultValue

    override fun isSynchronous() = synchronous
}
