package prefs.migration

object MigrationConstants {
	@JvmField
	val emptyKeys = LinkedHashSet<String>()
}
