package window

import android.content.Context

/** The other version's window set-up before the tracked-user list loads, whose work the sources don't show: it does nothing here. */
object WindowHelper {
    fun setUp(context: Context) {
    }
}
