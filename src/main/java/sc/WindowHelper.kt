package sc

import android.app.Activity
import androidx.core.view.WindowCompat

object WindowHelper {
    /** Keeps the screen's content below the system bars. */
    @JvmStatic
    fun apply(activity: Activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, true)
    }
}
