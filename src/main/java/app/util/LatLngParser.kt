package app.util

import android.content.Context

object LatLngParser {
    /** Keeps the value under the key in the app's preferences. */
    @JvmStatic
    fun save(context: Context, key: String, value: String) {
        context.getSharedPreferences("lat_lng_parser", Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }

    /** The screen's width in pixels. */
    @JvmStatic
    fun screenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
