/*
 * Backs a Boolean property of a PreferenceStore subclass: reading returns the value saved under
 * key, or defaultValue when nothing is saved, and writing saves the new value.
 */
package preference

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** One boolean of a [PreferenceStore], under [key]; a property delegate. */
class BooleanPreference(val key: String, val defaultValue: Boolean) : ReadWriteProperty<PreferenceStore, Boolean> {
    override fun getValue(thisRef: PreferenceStore, property: KProperty<*>): Boolean =
        thisRef.preferences.getBoolean(key, defaultValue)

    /**
     * apply saves to disk in the background, but later reads already see the new value.
     */
    override fun setValue(thisRef: PreferenceStore, property: KProperty<*>, value: Boolean) {
        thisRef.preferences.edit().putBoolean(key, value).apply()
    }

    fun storeValue(thisRef: PreferenceStore, property: KProperty<*>, value: Boolean) = setValue(thisRef, property, value)
}
