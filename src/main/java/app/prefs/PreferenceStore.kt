package app.prefs

/** A [preference.PreferenceStore] whose SharedPreferences file is named by [getProviderName]. */
abstract class PreferenceStore : preference.PreferenceStore() {
    abstract fun getProviderName(): String

    override val label: String
        get() = getProviderName()
}
