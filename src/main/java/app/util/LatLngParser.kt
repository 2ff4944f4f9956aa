package app.util

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object LatLngParser {
    /** Keeps the value under the key in the app's preferences. */
    @JvmStatic
    fun save(context: Context, key: String, value: String) {
        context.getSharedPreferences("lat_lng_parser", Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }

    /** Logs an Analytics event with its value. */
    @JvmStatic
    fun logEvent(context: Context, event: String, value: String) {
        FirebaseAnalytics.getInstance(context).a.zzy(event, Bundle().apply { putString(FirebaseAnalytics.Param.VALUE, value) })
    }

    /** The screen's width in pixels. */
    @JvmStatic
    fun screenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
