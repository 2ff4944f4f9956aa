package screen

import android.app.Activity

/** The other version's screen set-up, whose work the sources don't show: it does nothing here. */
object SCreenUtil {
    fun setup(activity: Activity) {
    }
}
