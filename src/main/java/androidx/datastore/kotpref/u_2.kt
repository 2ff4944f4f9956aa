package androidx.datastore.kotpref

import android.content.Context
import com.chibatching.kotpref.Kotpref

object u_2 {
    /** The application context that the preference models (Kotpref's and n_2) read; setting it initializes Kotpref. */
    @JvmStatic
    var b: Context
        get() = context
        set(value) {
            context = value
            Kotpref.init(value)
        }
    private lateinit var context: Context

    /** Whether ads are turned off for this user; the app keeps no purchase state, so they never are. */
    @JvmStatic
    fun h(context: Context): Boolean = false
}
