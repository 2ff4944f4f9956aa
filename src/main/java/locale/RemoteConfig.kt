package locale

/** The app's remote settings. No remote config service is reached in this build, so no value is ever fetched and each key gives its default. */
class RemoteConfig private constructor() {
    private val values = HashMap<String, String>()

    fun getString(key: String, default: String): String = values[key] ?: default

    companion object {
        private val instance = RemoteConfig()

        @JvmStatic
        fun get(): RemoteConfig = instance
    }
}
