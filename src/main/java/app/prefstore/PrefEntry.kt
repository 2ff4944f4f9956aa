/*
 * Describes one stored setting: its key, key name, unset default, and whether writes block.
 */
package app.prefstore

import androidx.datastore.preferences.core.Preferences

abstract class PrefEntry<T> {
    abstract fun getPreferencesKey(): Preferences.Key<T>

    abstract fun getKey(): String

    abstract fun getDefaultValue(): T

    abstract fun isSynchronous(): Boolean
}
