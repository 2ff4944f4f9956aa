package androidx.datastore.kotpref

import androidx.datastore.core.DataStore
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** Base of a settings object kept in a Preferences DataStore file named b(). */
abstract class n_2 {
    /** Scope of the store and of the writes that don't block. */
    @JvmField
    val b: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val migrations = mutableListOf<DataMigration<Preferences>>()

    private val store: DataStore<Preferences> by lazy {
        PreferenceDataStoreFactory.create(migrations = migrations.toList(), scope = b) {
            u_2.b.preferencesDataStoreFile(b())
        }
    }

    abstract fun b(): String

    fun a(): DataStore<Preferences> = store

    /** Moves the SharedPreferences file of this name into the store when it is first opened; a hidden name reads "",
     *  the file of other settings (ConfigFlags' booleans), so that one is not moved. */
    fun c(sharedPreferencesName: String) {
        if (sharedPreferencesName.isNotEmpty()) migrations += SharedPreferencesMigration(u_2.b, sharedPreferencesName)
    }
}
