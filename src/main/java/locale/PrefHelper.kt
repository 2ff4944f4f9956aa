package locale

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONObject

/** Settings of the ad code: remote values (see [RemoteConfig]) and the ad preferences kept on the device. */
object PrefHelper {
    private const val PREFS_NAME = "ad_config"
    private const val LOCAL_CONFIG_KEY = "common_config"

    @JvmStatic
    fun getString(key: String, default: String): String = RemoteConfig.get().getString(key, default)

    /** Whether remote values are read; no remote config service is reached in this build. */
    @JvmStatic
    fun isRemoteConfigEnabled(context: Context): Boolean = false

    @JvmStatic
    fun getPrefs(context: Context): SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** The JSON config stored on the device, or "". */
    @JvmStatic
    fun getLocalConfig(context: Context): String = getPrefs(context).getString(LOCAL_CONFIG_KEY, "") ?: ""

    /** The int [key] of the JSON config [configName] (the local config when null), else [default]. */
    @JvmStatic
    fun getConfigInt(context: Context, configName: String?, key: String, default: Int): Int {
        val config = if (configName == null) getLocalConfig(context) else getString(configName, "")
        return try {
            JSONObject(config).optInt(key, default)
        } catch (e: Exception) {
            default
        }
    }
}
