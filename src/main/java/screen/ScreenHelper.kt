package screen

import android.content.Context

/** The other version's screen set-up before the tracked-user list loads, whose work the sources don't show: it does nothing here. */
object ScreenHelper {
    fun setUp(context: Context) {
    }
}
