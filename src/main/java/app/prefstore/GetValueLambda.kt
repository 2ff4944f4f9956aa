/*
 * Reads and writes PrefEntry values in the DataStore returned by n_2's a(), and lets entries act
 * as delegated properties on n_2. Reads block the calling thread until the first snapshot arrives.
 * Writes either block or launch in n_2's b scope, depending on isSynchronous, and also store a
 * timestamp under the key name plus "__udt".
 */
package app.prefstore

import androidx.datastore.kotpref.n_2
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.reflect.KProperty

fun <T : Any> n_2.getValue(preference: PrefEntry<T>): T{
    val key = preference.getPreferencesKey()
    var result: T? = null

    // Returning true from the first predicate stops at the first snapshot; a missing key falls
    // back to the entry's default, so result is filled before the check below.
    runBlocking {
        this@getValue.a().data.first {
            val record = it[key]
            result = record ?: preference.getDefaultValue()
            true
        }
    }

    return result!!
}

/** [n_2] settings as delegated properties. */
operator fun <T : Any> PrefEntry<T>.getValue(thisRef: n_2, property: KProperty<*>): T = thisRef.getValue(this)
operator fun <T : Any> PrefEntry<T>.setValue(thisRef: n_2, property: KProperty<*>, value: T) = thisRef.saveToStore(this, value)

fun <T : Any> n_2.saveToStore(preference: PrefEntry<T>, value: T) {
    val dataStore = this.a()
    val key = preference.getPreferencesKey()
    // A synchronous write finishes before the call returns; otherwise the caller continues at once
    // and the value is written later in b.
    if (preference.isSynchronous()) {
        runBlocking {
            dataStore.edit {
                it[key] = value
                // Also store the time of this update next to the value
                it[longPreferencesKey(preference.getKey() + "__udt")] = System.currentTimeMillis()
            }
        }
    } else {
        this.b.launch {
            dataStore.edit {
                it[key] = value
                it[longPreferencesKey(preference.getKey() + "__udt")] = System.currentTimeMillis()
            }
        }
    }
}
