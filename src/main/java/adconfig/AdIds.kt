package adconfig

import android.content.Context
import locale.PrefHelper
import org.json.JSONObject

/** The ad unit ids of the placement [key]: the remote JSON object of name to id, or none. */
fun Context.loadAdIds(key: String): Map<String, String> {
    val ids = LinkedHashMap<String, String>()
    try {
        val json = JSONObject(PrefHelper.getString(key, "{}"))
        for (name in json.keys()) json.optString(name).takeIf { it.isNotEmpty() }?.let { ids[name] = it }
    } catch (e: Exception) {
    }
    return ids
}
