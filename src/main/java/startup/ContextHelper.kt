package startup

import android.content.Context

/** The other version's set-up before the detail list loads, whose work the sources don't show: it does nothing here. */
object ContextHelper {
    fun prepare(context: Context) {
    }
}
