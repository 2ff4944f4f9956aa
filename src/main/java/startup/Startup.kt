package startup

import android.content.Context
import androidx.startup.InitializationProvider

object Startup {
    /** Does what InitializationProvider does on a phone: runs the androidx.startup initializers the manifest names. */
    @JvmStatic
    fun initialize(context: Context) {
        InitializationProvider().attachInfo(context, null)
    }
}
