package prefs.migration

import androidx.datastore.preferences.core.Preferences

/**
 * Tells whether the migration still has to run: always for the "all keys" set,
 * otherwise when at least one of the keys is not stored yet.
 */
class ShouldRunMigrationKeys(
	private val keysToMigrate: Set<String>
) : suspend (Preferences) -> Boolean {
	override suspend fun invoke(prefs: Preferences): Boolean {
		val keys = prefs.asMap().keys.map { it.name }
		return when {
			keysToMigrate === MigrationConstants.emptyKeys -> true
			else                                           -> keysToMigrate.any { !keys.contains(it) }
		}
	}
}
