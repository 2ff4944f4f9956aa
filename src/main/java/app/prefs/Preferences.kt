package app.prefs

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** One long of a [PreferenceStore], under [key]; a property delegate. */
class LongPref(val key: String, val defaultValue: Long) : ReadWriteProperty<PreferenceStore, Long> {
    override fun getValue(thisRef: PreferenceStore, property: KProperty<*>): Long = thisRef.preferences.getLong(key, defaultValue)

    override fun setValue(thisRef: PreferenceStore, property: KProperty<*>, value: Long) {
        thisRef.preferences.edit().putLong(key, value).apply()
    }
}

/** One int of a [PreferenceStore], under [key]; a property delegate. */
class IntPref(val key: String, val defaultValue: Int) : ReadWriteProperty<PreferenceStore, Int> {
    override fun getValue(thisRef: PreferenceStore, property: KProperty<*>): Int = thisRef.preferences.getInt(key, defaultValue)

    override fun setValue(thisRef: PreferenceStore, property: KProperty<*>, value: Int) {
        thisRef.preferences.edit().putInt(key, value).apply()
    }
}

/** One float of a [PreferenceStore], under [key], 0 when unset; a property delegate. */
class FloatPreference(val key: String) : ReadWriteProperty<PreferenceStore, Float> {
    override fun getValue(thisRef: PreferenceStore, property: KProperty<*>): Float = thisRef.preferences.getFloat(key, 0f)

    override fun setValue(thisRef: PreferenceStore, property: KProperty<*>, value: Float) {
        thisRef.preferences.edit().putFloat(key, value).apply()
    }
}

/** One double of a [PreferenceStore], under [key], kept as its bits, 0 when unset; a property delegate. */
class DoublePreference(val key: String) : ReadWriteProperty<PreferenceStore, Double> {
    override fun getValue(thisRef: PreferenceStore, property: KProperty<*>): Double =
        Double.fromBits(thisRef.preferences.getLong(key, 0.0.toRawBits()))

    override fun setValue(thisRef: PreferenceStore, property: KProperty<*>, value: Double) {
        thisRef.preferences.edit().putLong(key, value.toRawBits()).apply()
    }
}
